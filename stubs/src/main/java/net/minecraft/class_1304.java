// Stand-in for Minecraft 1.21.8's EquipmentSlot (class_1304): plain host state for the mod's code.
package net.minecraft;

public enum class_1304 {
    field_6169, field_6171, field_6173;
}
