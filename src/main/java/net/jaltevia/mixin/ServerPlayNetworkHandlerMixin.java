/*
 * Makes method_29780 return false for the handler's player whenever the wind state holds an input
 * account for the pair of that player's UUID and any active tornado's UUID. With no active
 * tornadoes, or no matching account, the original method runs unchanged.
 */
package net.jaltevia.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.jaltevia.global.Global;
import net.jaltevia.storm.TornadoEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3244.class)
public class ServerPlayNetworkHandlerMixin {
    @Shadow
    public class_3222 field_14140;

    @Inject(method = "method_29780(Lnet/minecraft/class_1297;)Z", at = @At("HEAD"), cancellable = true)
    private void isEntityOnAirMixin(class_1297 entity, CallbackInfoReturnable<Boolean> info) {
        if (!Global.activeTornadoes.isEmpty()) {
            for (TornadoEntity ent : Global.activeTornadoes) {
                // The loop continues after a match, so setReturnValue can be called more than
                // once, always with false.
                if (Global.wind.getInputAccount(field_14140.method_5667(), ent.method_5667()) != null) {
                    //A player with an input account on a tornado is not treated as floating
                    info.setReturnValue(false);
                }
            }
        }
    }
}
