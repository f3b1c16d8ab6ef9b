// Stand-in for Minecraft 1.21.8's BiomeKeys (class_1972): biome keys.
package net.minecraft;

public class class_1972 {
    public static final class_5321 field_22077 = class_5321.method_29179(class_5321.ofRegistry(class_2960.method_60656("worldgen/biome")), class_2960.method_60656("crimson_forest")); // CRIMSON_FOREST
    public static final class_5321 SNOWY_PLAINS = class_5321.method_29179(class_5321.ofRegistry(class_2960.method_60656("worldgen/biome")), class_2960.method_60656("snowy_plains")); // host: snowy plains
    public static final class_5321 field_9451 = class_5321.method_29179(class_5321.ofRegistry(class_2960.method_60656("worldgen/biome")), class_2960.method_60656("plains")); // PLAINS
}
