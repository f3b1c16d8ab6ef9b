// Stand-in for Minecraft 1.21.8's VillagerType (class_3854): plain host state for the mod's code.
package net.minecraft;

public class class_3854 {
    public static class_5321 field_17071; // DESERT
    public static class_5321 field_17072; // JUNGLE
    public static class_5321 field_17074; // SAVANNA
    public static class_5321 field_17076; // SWAMP
}
