/*
 * Lets the client wind push class_3937 smoke particles, more weakly and less often than the push
 * in AscendingParticleMixin. The wind-area test is cached on the call where field_3866 is 1. A
 * push of one tenth of the wind vector's x and z is added only after field_3866 passes field_3847
 * / 2.5.
 */
package net.jaltevia.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_3937;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.jaltevia.global.Wind;
import net.jaltevia.global.client.ClientGlobal;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_3937.class)
public abstract class CampfireSmokeParticleMixin extends class_4003 {
    protected CampfireSmokeParticleMixin(class_638 clientWorld, double x, double y, double z) { super(clientWorld, x, y, z); }

    @Unique private boolean windAffected = false;

    @Inject(method = "method_3070()V", at = @At(value = "HEAD"))
    private void tickMixin(CallbackInfo info) {
        class_243 vec = getPos();
        if (field_3866 == 1) windAffected = Wind.isOutsideInWindAreaClient(vec, field_3851, false);
        // Example: with field_3847 at 100, the push can start once field_3866 exceeds 40, and even
        // then only when method_43048(3) returns 0.
        if (windAffected && (field_3866 > field_3847 / 2.5) && field_3840.method_43048(3) == 0) {
            Vector3f vf = ClientGlobal.getWindMovementVectorForParticle(field_3851, vec, null, field_3866 % 2 == 0);
            // Dividing by 10 rather than 3 keeps each push smaller than the one given to
            // class_4794.
            field_3852 += vf.x / 10.0F;
            field_3850 += vf.z / 10.0F;
        }
    }

    private class_243 getPos() { return new class_243(field_3874, field_3854, field_3871); }
}
