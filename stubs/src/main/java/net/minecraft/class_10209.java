// Stand-in for Minecraft 1.21.8's Profilers (class_10209): plain host state for the mod's code.
package net.minecraft;

public class class_10209 {
    public static class_3695 method_64146() { return null; } // get
}
