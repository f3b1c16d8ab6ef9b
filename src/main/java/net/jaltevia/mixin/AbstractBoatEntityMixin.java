/*
 * Adds a one-shot forced velocity to boats. Other code stores a vector through forceVelocity. At
 * the end of the boat's next tick, that vector replaces the boat's velocity and the boat moves by
 * it. The stored vector is cleared after every tick, so a force has to be set again each tick to
 * keep acting.
 */
package net.jaltevia.mixin;

import net.minecraft.class_10255;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.jaltevia.misc.EntityVelocityDemander;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_10255.class)
public abstract class AbstractBoatEntityMixin extends class_1297 implements EntityVelocityDemander {
    /**
     * Zero on all three axes means no forced velocity is pending.
     */
    @Unique
    double forcedVelX = 0;
    @Unique
    double forcedVelY = 0;
    @Unique
    double forcedVelZ = 0;

    public AbstractBoatEntityMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    // Applies the forced velocity after the boat's own tick, then clears it

    @Inject(at = @At(value = "TAIL"), method = "method_5773()V")
    private void updateVelocity(CallbackInfo info) {
        // Runs at the tail of the tick, after the boat's own movement, so this is a second move
        // within the same tick.
        if (hasForcedVelocity()) {
            method_18800(forcedVelX, forcedVelY, forcedVelZ);
            method_5784(class_1313.field_6308, method_18798());
        }

        // Cleared on every tick, whether or not a force was applied.
        forcedVelX = 0;
        forcedVelY = 0;
        forcedVelZ = 0;
    }

    @Override
    public void forceVelocity(double dx, double dy, double dz) {
        forcedVelX = dx;
        forcedVelY = dy;
        forcedVelZ = dz;
    }

    @Override
    public boolean hasForcedVelocity() {
        // A force of exactly (0, 0, 0) counts as no force, so it cannot be used to stop a boat.
        return (forcedVelX != 0 || forcedVelY != 0 || forcedVelZ != 0);
    }

    @Override
    public class_243 getForcedVelocity() {
        // Returns a new vector on each call; changing it does not change the stored force.
        return new class_243(forcedVelX, forcedVelY, forcedVelZ);
    }
}
