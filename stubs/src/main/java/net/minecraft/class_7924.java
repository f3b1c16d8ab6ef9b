// Stand-in for Minecraft 1.21.8's RegistryKeys (class_7924): the keys of the registries.
package net.minecraft;

public class class_7924 {
    public static class_5321<class_2378<class_1299<?>>> field_41266 = class_5321.ofRegistry(class_2960.method_60656("entity_type")); // ENTITY_TYPE
    public static class_5321<class_2378<class_2248>> field_41254 = class_5321.ofRegistry(class_2960.method_60656("block")); // BLOCK
    public static class_5321<class_2378<class_1792>> field_41197 = class_5321.ofRegistry(class_2960.method_60656("item")); // ITEM
    public static class_5321<class_2378<class_52>> field_50079 = class_5321.ofRegistry(class_2960.method_60656("loot_table")); // LOOT_TABLE
}
