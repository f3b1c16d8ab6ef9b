// Stand-in for Minecraft 1.21.8's BiomeTags (class_6908): biome tag keys.
package net.minecraft;

public class class_6908 {
    public static class_6862 field_36511 = class_6862.of("worldgen/biome", class_2960.method_60656("is_river")); // IS_RIVER
    public static class_6862 field_36512 = class_6862.of("worldgen/biome", class_2960.method_60656("is_mountain")); // IS_MOUNTAIN
}
