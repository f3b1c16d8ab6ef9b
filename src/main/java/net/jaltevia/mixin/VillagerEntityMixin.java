/*
 * Gives the class_1646 entity a storm-hiding countdown through TornadoFearing. scare() starts it,
 * and the tail of method_5958 counts it down. When it runs out, that tail calls method_24526 with
 * class_4168.field_18595 on the entity's method_18868() result.
 */
package net.jaltevia.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1646;
import net.minecraft.class_4168;
import net.jaltevia.help.Utils;
import net.jaltevia.misc.TornadoFearing;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1646.class)
public class VillagerEntityMixin implements TornadoFearing {
    /**
     * Holds a tick count, and isScared() is true exactly while it is above zero.
     */
    @Unique private int hideFromStormTicks = 0;

    @Override
    public void scare() {
        class_1309 entity = (class_1309) (Object) this;
        // A repeated scare() resets the counter to the full 1200 instead of adding to it.
        hideFromStormTicks = 1200;
        if (!Utils.inInvalidMode(entity)) entity.method_18868().method_24526(class_4168.field_19043);
    }

    @Override
    public boolean isScared() { return hideFromStormTicks > 0; }

    @Inject(method = "method_5958(Lnet/minecraft/class_3218;)V", at = @At(value = "TAIL"))
    protected void mobTickMixin(CallbackInfo info) {
        if (isScared()) {
            class_1309 entity = (class_1309) (Object) this;
            hideFromStormTicks--;
            // This runs on the tick the counter goes from 1 to 0, even if inInvalidMode blocked
            // the call in scare().
            if (hideFromStormTicks <= 0) entity.method_18868().method_24526(class_4168.field_18595);
        }
    }
}
