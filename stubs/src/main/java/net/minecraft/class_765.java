// Stand-in for Minecraft 1.21.8's LightmapTextureManager (class_765): plain host state for the mod's code.
package net.minecraft;

import org.joml.Vector3f;

public class class_765 {
    /** Colours of the last update, kept so a run can read them. */
    public Vector3f blockLightColor = new Vector3f(1.0f, 1.0f, 1.0f);
    public Vector3f skyLightColor = new Vector3f(1.0f, 1.0f, 1.0f);

    public void method_3313(float arg0) { // update
        // Two colours are built each update: the block light first, the sky light second.
        Vector3f blockLight = new Vector3f(1.0f, 1.0f, 1.0f);
        Vector3f skyLight = new Vector3f(1.0f, 1.0f, 1.0f);
        this.blockLightColor = blockLight;
        this.skyLightColor = skyLight;
    }
}
