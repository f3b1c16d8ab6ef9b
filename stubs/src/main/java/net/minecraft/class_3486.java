// Stand-in for Minecraft 1.21.8's FluidTags (class_3486): plain host state for the mod's code.
package net.minecraft;

public class class_3486 {
    public static class_6862 field_15517;
    public static class_6862 field_15518;
}
