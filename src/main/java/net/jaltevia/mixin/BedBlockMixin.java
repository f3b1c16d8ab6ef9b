/*
 * Stops bed use on the server side during storms by returning early with a message shown as an
 * overlay, so the player does not sleep.
 */
package net.jaltevia.mixin;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.jaltevia.global.Global;
import net.jaltevia.storm.TornadoEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Prevent bed use during storms

@Mixin(class_2244.class)
public class BedBlockMixin {
    @Inject(method = "method_55766(Lnet/minecraft/class_2680;Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_1657;Lnet/minecraft/class_3965;)Lnet/minecraft/class_1269;", at = @At(value = "HEAD"), cancellable = true)
    public void onUseMixin(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit, CallbackInfoReturnable<class_1269> info) {
        // Blocks use only when the bed would work in this world and is not occupied. The weather
        // must be a severe storm, or a cursed storm where the tornado check allows the demon.
        // Because && binds tighter than ||, the tornado check applies only to the cursed storm.
        if (!world.method_8608() && (Global.weather.isSevereStorm() || Global.weather.isCursedStorm() && !TornadoEntity.invalidForDemon(world)) && class_2244.method_27352(world) && !state.method_11654(class_2244.field_9968)) {
            // In a cursed storm, one message is chosen with a one-in-four chance and the other
            // otherwise. A severe storm always gets the plain warning.
            String message = Global.weather.isCursedStorm() ? (world.method_8409().method_43048(4) == 0 ? "§0§oRUN" : "§0§oYOU CAN'T") : "§cYou cannot sleep during severe thunderstorms";
            player.method_7353(class_2561.method_43470(message), true);
            // Setting the return value at the head skips the rest of the bed logic.
            info.setReturnValue(class_1269.field_52422);
        }
    }
}
