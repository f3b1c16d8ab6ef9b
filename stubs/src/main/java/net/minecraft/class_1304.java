// Stand-in for Minecraft 1.21.8's EquipmentSlot (class_1304): plain host state for the mod's code.
package net.minecraft;

public enum class_1304 {
    field_6169, // HEAD
    field_6171, // OFFHAND
    field_6173, // MAINHAND
    field_6166, // FEET
    field_6172, // LEGS
    field_6174; // CHEST
}
