// Stand-in for Minecraft 1.21.8's class_10799 (class_10799): plain host state for the mod's code.
package net.minecraft;

public class class_10799 {
    public static com.mojang.blaze3d.pipeline.RenderPipeline field_56883;
}
