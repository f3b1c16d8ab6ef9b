// Stand-in for Minecraft 1.21.8's StatusEffectCategory (class_4081): plain host state for the mod's code.
package net.minecraft;

public enum class_4081 {
    field_18273;
}
