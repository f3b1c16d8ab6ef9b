// Stand-in for Minecraft 1.21.8's RegistryKeys (class_7924): plain host state for the mod's code.
package net.minecraft;

public class class_7924 {
    public static class_5321 field_41266;
    public static class_5321<class_2378<class_2248>> field_41254; // BLOCK
    public static class_5321<class_2378<class_1792>> field_41197; // ITEM
    public static class_5321<class_2378<class_52>> field_50079; // LOOT_TABLE
}
