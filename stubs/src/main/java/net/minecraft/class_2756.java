// Stand-in for Minecraft 1.21.8's DoubleBlockHalf (class_2756): plain host state for the mod's code.
package net.minecraft;

public enum class_2756 {
    ;
}
