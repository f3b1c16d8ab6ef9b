// Stand-in for Minecraft 1.21.8's ParticlesMode (class_4066): plain host state for the mod's code.
package net.minecraft;

public enum class_4066 {
    field_18198, field_18199;
}
