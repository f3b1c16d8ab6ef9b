// Stand-in for Minecraft 1.21.8's Criteria (class_174): plain host state for the mod's code.
package net.minecraft;

public class class_174 {
    public static class_2069 field_1185; // ITEM_DURABILITY_CHANGED
}
