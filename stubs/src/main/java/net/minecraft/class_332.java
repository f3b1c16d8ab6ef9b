// Stand-in for Minecraft 1.21.8's DrawContext (class_332): plain host state for the mod's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    /** Text drawn on this context, in order. */
    public final List<String> drawnText = new ArrayList<>();
    /** Textures drawn on this context, in order. */
    public final List<class_2960> drawnTextures = new ArrayList<>();

    public void method_25290(com.mojang.blaze3d.pipeline.RenderPipeline arg0, class_2960 arg1, int arg2, int arg3, float arg4, float arg5, int arg6, int arg7, int arg8, int arg9) { this.drawnTextures.add(arg1); } // drawTexture
    public void method_25300(class_327 arg0, String arg1, int arg2, int arg3, int arg4) { this.drawnText.add(arg1); } // drawCenteredTextWithShadow
    public void method_25303(class_327 arg0, String arg1, int arg2, int arg3, int arg4) { this.drawnText.add(arg1); } // drawTextWithShadow
}
