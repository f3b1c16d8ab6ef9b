// Stand-in for Minecraft 1.21.8's Formatting (class_124): plain host state for the mod's code.
package net.minecraft;

public enum class_124 {
    field_1054, field_1061, field_1065, field_1068, field_1079;
}
