// Stand-in for Minecraft 1.21.8's BlockRenderType (class_2464): plain host state for the mod's code.
package net.minecraft;

public enum class_2464 {
    field_11458;
}
