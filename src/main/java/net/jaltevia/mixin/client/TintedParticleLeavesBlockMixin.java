/*
 * On the client, stops the particle of class_10716.method_67234 from spawning by cancelling at its
 * head. It always cancels while ClientGlobal.gusty is set.
 */
package net.jaltevia.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10716;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_5819;
import net.jaltevia.global.client.ClientGlobal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_10716.class)
public class TintedParticleLeavesBlockMixin {
    @Inject(method = "method_67234(Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_5819;)V", at= @At(value = "HEAD"), cancellable = true)
    protected void spawnLeafParticleMixin(class_1937 world, class_2338 pos, class_5819 random, CallbackInfo info) {
         // When gusty, the || skips the random draw. Otherwise the original method runs only when
         // method_43057 returns 0.25 or more.
         if (ClientGlobal.gusty || random.method_43057() < 0.25F) info.cancel();
    }
}
