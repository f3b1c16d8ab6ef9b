package net.jaltevia.entity.random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10042;

/**
 * What GreaterHoglinRenderer copies from a GreaterHoglinEntity each frame.
 */
@Environment(EnvType.CLIENT)
public class GreaterHoglinRenderState extends class_10042 {
    public boolean canConvert;
    public int movementCooldownTicks;
}
