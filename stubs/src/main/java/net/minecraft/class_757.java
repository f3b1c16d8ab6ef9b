// Stand-in for Minecraft 1.21.8's GameRenderer (class_757): holds the camera and the lightmap.
package net.minecraft;

public class class_757 {
    private final class_4184 camera = new class_4184();
    private final class_765 lightmap = new class_765();

    public class_4184 method_19418() { return this.camera; } // getCamera

    /** Host side: the lightmap updated on each frame. */
    public class_765 getLightmapTextureManager() { return this.lightmap; }
}
