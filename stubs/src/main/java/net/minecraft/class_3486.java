// Stand-in for Minecraft 1.21.8's FluidTags (class_3486): water and lava; FluidState.isIn answers them by kind.
package net.minecraft;

public class class_3486 {
    public static class_6862 field_15517 = class_6862.of("fluid", class_2960.method_60656("water")); // WATER
    public static class_6862 field_15518 = class_6862.of("fluid", class_2960.method_60656("lava")); // LAVA
}
