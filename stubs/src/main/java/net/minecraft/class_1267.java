// Stand-in for Minecraft 1.21.8's Difficulty (class_1267): plain host state for the mod's code.
package net.minecraft;

public enum class_1267 {
    // PEACEFUL, EASY, NORMAL, HARD
    field_5801, field_5805, field_5802, field_5807;
}
