/*
 * On the client, pulls class_727 particles with the wind near a tornado, from the head of
 * class_703.method_3070. The instanceof filter leaves every other particle type alone. The code
 * acts only while ClientGlobal.activeTornadoSources is non-empty and getClosestTornado, given 32,
 * finds a tornado for the particle's position.
 */
package net.jaltevia.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_727;
import net.jaltevia.global.client.ClientGlobal;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_703.class)
public class ParticleMixin {
    /**
     * Shadowed from class_703 so the injected method can read and change these fields on the
     * particle itself.
     */
    @Shadow protected double field_3874, field_3854, field_3871;
    @Shadow protected double field_3852, field_3869, field_3850;
    @Final @Shadow protected class_638 field_3851;
    @Shadow protected int field_3866;

    @Inject(method = "method_3070()V", at = @At(value = "HEAD"))
    public void tickMixin(CallbackInfo info) {
        // The isEmpty check comes first, so getClosestTornado is never called when there are no
        // sources.
        if (((Object) this instanceof class_727) && !ClientGlobal.activeTornadoSources.isEmpty()) {
            if (ClientGlobal.getClosestTornado(field_3874, field_3854, field_3871,32) != null) {
                class_243 pos = new class_243(field_3874, field_3854, field_3871);
                Vector3f vec = ClientGlobal.getWindMovementVectorForParticle(field_3851, pos, null, field_3866 % 2 == 0);
                field_3852 += vec.x * 2.0F;
                // y is scaled by 5 against 2 for x and z. Example: a wind vector of (0.1, 0.1,
                // 0.1) adds 0.2, 0.5 and 0.2.
                field_3869 += vec.y * 5.0F;
                field_3850 += vec.z * 2.0F;
            }
        }
    }
}
