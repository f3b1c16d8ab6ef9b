// Stand-in for Minecraft 1.21.8's LightType (class_1944): plain host state for the mod's code.
package net.minecraft;

public enum class_1944 {
    field_9284;
}
