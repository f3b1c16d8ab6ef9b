// Stand-in for Minecraft 1.21.8's MovementType (class_1313): plain host state for the mod's code.
package net.minecraft;

public enum class_1313 {
    field_6308;
}
