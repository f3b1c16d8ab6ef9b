// Stand-in for Minecraft 1.21.8's SpawnReason (class_3730): plain host state for the mod's code.
package net.minecraft;

public enum class_3730 {
    field_16459, field_16461, field_16468, field_16469;
}
