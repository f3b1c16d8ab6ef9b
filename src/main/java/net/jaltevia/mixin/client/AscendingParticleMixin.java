/*
 * On the client, nudges class_4794 particles sideways with the wind at the start of each
 * method_3070 call. The wind-area test runs only when field_3866 is 1, and its result is cached in
 * windAffected. While that flag holds, a third of the x and z of the wind vector is added to
 * field_3852 and field_3850.
 */
package net.jaltevia.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_4003;
import net.minecraft.class_4794;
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
@Mixin(class_4794.class)
public abstract class AscendingParticleMixin extends class_4003 {
    protected AscendingParticleMixin(class_638 clientWorld, double x, double y, double z) { super(clientWorld, x, y, z); }

    @Unique private boolean windAffected = false;

    @Inject(method = "method_3070()V", at = @At(value = "HEAD"))
    private void tickMixin(CallbackInfo info) {
        class_243 vec = getPos();
        // Any other value of field_3866 keeps the earlier result, so a particle that is never at 1
        // when ticked stays unaffected.
        if (field_3866 == 1) windAffected = Wind.isOutsideInWindAreaClient(vec, field_3851, false);
        if (windAffected) {
            // The last argument alternates between true and false as field_3866 goes even and odd.
            Vector3f vf = ClientGlobal.getWindMovementVectorForParticle(field_3851, vec, null, field_3866 % 2 == 0);
            field_3852 += vf.x / 3.0F;
            field_3850 += vf.z / 3.0F;
        }
    }

    private class_243 getPos() { return new class_243(field_3874, field_3854, field_3871); }
}
