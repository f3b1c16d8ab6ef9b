// Stand-in for Minecraft 1.21.8's BlockModelRenderer (class_778): plain host state for the mod's code.
package net.minecraft;

public class class_778 {
    /** The tint (red, green, blue) of the last model rendered, kept so a run can read it. */
    public static float[] lastTint = new float[3];

    public static void method_3367(class_4587.class_4665 arg0, class_4588 arg1, class_1087 arg2, float arg3, float arg4, float arg5, int arg6, int arg7) { lastTint = new float[] {arg3, arg4, arg5}; } // render
}
