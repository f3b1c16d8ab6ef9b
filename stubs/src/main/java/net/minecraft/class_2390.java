// Stand-in for Minecraft 1.21.8's DustParticleEffect (class_2390): plain host state for the mod's code.
package net.minecraft;

public class class_2390 implements class_2394 {
    private final int color;
    private final float scale;

    public class_2390(int color, float scale) { this.color = color; this.scale = scale; }
}
