// Stand-in for Minecraft 1.21.8's class_10588 (class_10588): plain host state for the mod's code.
package net.minecraft;

public class class_10588 {
    public static class_5321 field_55697;
}
