// Stand-in for Minecraft 1.21.8's BiomeColors (class_1163): every biome here has the default foliage colour.
package net.minecraft;

public class class_1163 {
    public static int method_4966(class_1920 arg0, class_2338 arg1) { return class_1926.field_55217; } // getFoliageColor
}
