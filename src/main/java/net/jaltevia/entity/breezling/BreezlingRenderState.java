package net.jaltevia.entity.breezling;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10042;

/**
 * What BreezlingRenderer copies from a BreezlingEntity each frame.
 */
@Environment(EnvType.CLIENT)
public class BreezlingRenderState extends class_10042 {
    public float windBodyScale = 1.0F;
    public int id;
    public boolean submerged;
}
