// Stand-in for Minecraft 1.21.8's Tooltip (class_7919): plain host state for the mod's code.
package net.minecraft;

public class class_7919 {
    public static class_7919 method_47407(class_2561 arg0) { return null; } // of
}
