// Stand-in for Minecraft 1.21.8's SoundCategory (class_3419): plain host state for the mod's code.
package net.minecraft;

public enum class_3419 {
    field_15245, field_15248, field_15251, field_15252, field_15254;
}
