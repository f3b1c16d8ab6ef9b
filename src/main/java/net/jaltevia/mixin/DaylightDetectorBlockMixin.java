/*
 * Replaces the daylight detector's tick with one that updates much less often and lowers the
 * output during gales. The stock tick is always cancelled. On matching ticks, updateStateWithGale
 * computes power from sky light, ambient darkness and sky angle, subtracts 4 during a gale, clamps
 * the result to 0..15, and writes it back only when it has changed.
 */
package net.jaltevia.mixin;

import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2309;
import net.minecraft.class_2338;
import net.minecraft.class_2603;
import net.minecraft.class_2680;
import net.minecraft.class_3532;
import net.jaltevia.global.Global;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2309.class)
public abstract class DaylightDetectorBlockMixin {

    @Inject(
            method = "method_31642(Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;" +
                    "Lnet/minecraft/class_2603;)V",
            at = @At(value = "HEAD"),
            cancellable = true
    )
    private static void tickMixin(class_1937 world, class_2338 pos, class_2680 state,
                                  class_2603 blockEntity, CallbackInfo info) {
        // Runs once every 30 ticks. Since 100 leaves 10 modulo 30, it fires at world times 20, 50,
        // 80 and so on.
        if ((world.method_8510() + 100) % 30 == 0) { // Check so it doesn't update as often
            updateStateWithGale(state, world, pos);
        }
        // Cancelled on every tick, so between updates the detector keeps its last power.
        info.cancel();
    }

    private static void updateStateWithGale(class_2680 state, class_1937 world, class_2338 pos) {
        // Sky light minus ambient darkness. This can be negative, and the later clamp brings it
        // back into range.
        int power = world.method_8314(class_1944.field_9284, pos) - world.method_8594();
        float skyAngle = world.method_8442(1.0F);

        boolean inverted = state.method_11654(class_2309.field_10899);
        if (inverted) {
            // Inverted detectors flip the raw value with no angle scaling; for example, 12 becomes
            // 3.
            power = 15 - power;
        } else if (power > 0) {
            // skyAngle is moved 20% of the way toward 0 or 2π; for example, 1.0 becomes 0.8
            // before method_15362 scales the power.
            float targetAngle = skyAngle < (float) Math.PI ? 0.0F : (float) (Math.PI * 2);
            skyAngle += (targetAngle - skyAngle) * 0.2F;
            // For example, with power 15 and a skyAngle of 1.0, the angle becomes 0.8, its cosine
            // is about 0.697, and 15 times that rounds to 10.
            power = Math.round(power * class_3532.method_15362(skyAngle));
        }

        if (Global.wind.isGale()) {
            // This also applies to inverted detectors, so an inverted value of 3 drops to -1 and
            // is then clamped to 0.
            power -= 4;
        }

        power = class_3532.method_15340(power, 0, 15);

        if (state.method_11654(class_2309.field_10897) != power) {
            // Flag 3 notifies neighbors and also sends the change to clients.
            world.method_8652(pos, state.method_11657(class_2309.field_10897, power), 3);
        }
    }
}
