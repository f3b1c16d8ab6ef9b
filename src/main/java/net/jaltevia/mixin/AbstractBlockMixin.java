/*
 * Hooks into the base block class so that gale-affected blocks take part in random ticking during
 * a gale. The return-value hook can only change the answer to true. The random-tick hook runs the
 * gale handling first, and the block's own random tick still runs afterward.
 */
package net.jaltevia.mixin;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.jaltevia.misc.GaleAffected;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4970.class)
public class AbstractBlockMixin {

    @Inject(method = "method_9542(Lnet/minecraft/class_2680;)Z", at = @At(value = "RETURN"), cancellable = true)
    protected void hasRandomTicksMixin(class_2680 state, CallbackInfoReturnable<Boolean> info) {
        // Runs after the original result has been computed, so blocks that already tick randomly
        // keep their answer of true.
        if (GaleAffected.shouldRandomTickForGale(state)) {
            info.setReturnValue(true);
        }
    }

    @Inject(method = "method_9514(Lnet/minecraft/class_2680;Lnet/minecraft/class_3218;Lnet/minecraft/class_2338;Lnet/minecraft/class_5819;)V", at = @At(value = "HEAD"))
    protected void randomTickMixin(class_2680 state, class_3218 world, class_2338 pos, class_5819 random, CallbackInfo info) {
        // The mixin targets the block class, so this tests whether the actual block instance
        // implements the interface.
        if (this instanceof GaleAffected) {
            GaleAffected.tickGale(world, pos, state, random);
        }
    }
}
