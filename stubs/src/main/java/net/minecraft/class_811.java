// Stand-in for Minecraft 1.21.8's ModelTransformationMode (class_811): plain host state for the mod's code.
package net.minecraft;

public enum class_811 {
    field_4318;
}
