// Stand-in for Minecraft 1.21.8's PathNodeType (class_7): plain host state for the mod's code.
package net.minecraft;

public enum class_7 {
    field_3, field_9, field_14;
}
