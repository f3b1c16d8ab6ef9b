// Stand-in for Minecraft 1.21.8's ParticleTextureSheet (class_3999): plain host state for the mod's code.
package net.minecraft;

public class class_3999 {
    public static class_3999 field_17829; // PARTICLE_SHEET_TRANSLUCENT
    public static class_3999 field_17831; // CUSTOM
}
