// Stand-in for Minecraft 1.21.8's Hand (class_1268): plain host state for the mod's code.
package net.minecraft;

public enum class_1268 {
    field_5808, // MAIN_HAND
    OFF_HAND; // host: the off hand
}
