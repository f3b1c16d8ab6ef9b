package net.jaltevia.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_765;
import net.jaltevia.global.client.ClientGlobal;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Environment(EnvType.CLIENT)
@Mixin(class_765.class)
public abstract class LightmapTextureManagerMixin {
    /**
     * Replaces only the second Vector3f built in method_3313. The original x, y and z are
     * discarded, and all three components become adjustment, which is 1.0 when there is no severe storm,
     * gale or cluster.
     */
    @Redirect(method = "method_3313(F)V", at = @At(value = "NEW", target = "Lorg/joml/Vector3f;", ordinal = 1))
    private Vector3f createCustomVector3f(float x, float y, float z) {
        float adjustment = (ClientGlobal.severeStorm || ClientGlobal.gale || ClientGlobal.isClusterActive()) ?
                ClientGlobal.getSkyLightAdjustment() : 1.0F;
        return new Vector3f(adjustment, adjustment, adjustment);
    }
}
