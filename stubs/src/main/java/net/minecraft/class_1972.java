// Stand-in for Minecraft 1.21.8's BiomeKeys (class_1972): plain host state for the mod's code.
package net.minecraft;

public class class_1972 {
    public static class_5321 field_22077;
}
