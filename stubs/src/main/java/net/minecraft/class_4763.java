// Stand-in for Minecraft 1.21.8's BiomeEffects (class_4763): plain host state for the mod's code.
package net.minecraft;

public class class_4763 {
    private final int fogColor;
    private final int field_26418; // skyColor

    public class_4763(int fogColor, int skyColor) {
        this.fogColor = fogColor;
        this.field_26418 = skyColor;
    }

    public int method_24387() { return this.fogColor; } // getFogColor
    public int method_30810() { return this.field_26418; } // getSkyColor
}
