// Stand-in for Minecraft 1.21.8's FoliageColors (class_1926): plain host state for the mod's code.
package net.minecraft;

public class class_1926 {
    public static final int field_55217 = 0xFF48B518; // DEFAULT (foliage default colour)
}
