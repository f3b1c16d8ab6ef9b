// Stand-in for Minecraft 1.21.8's NavigationType (class_10): plain host state for the mod's code.
package net.minecraft;

public enum class_10 {
    field_48, field_51;
}
