/*
 * Gives class_11187 a stored forced velocity through EntityVelocityDemander, and makes
 * method_71616 return false while it is non-zero. That query also zeroes the stored components. A
 * velocity set by forceVelocity therefore suppresses only one method_71616 call unless it is set
 * again.
 */
package net.jaltevia.mixin;

import net.minecraft.class_11187;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.jaltevia.misc.EntityVelocityDemander;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_11187.class)
public abstract class HappyGhastEntityMixin extends class_1309 implements EntityVelocityDemander {

    /**
     * All three at zero means no forced velocity. getForcedVelocity builds a new vector from them
     * on each call.
     */
    @Unique double forcedVelX = 0, forcedVelY = 0, forcedVelZ = 0;

    protected HappyGhastEntityMixin(class_1299<? extends class_1309> entityType, class_1937 world) { super(entityType, world); }

    @Inject(method = "method_71616()Z", at = @At("HEAD"), cancellable = true)
    private void hasPlayerOnTopMixin(CallbackInfoReturnable<Boolean> info) {
        if (this.hasForcedVelocity()) {
            this.forcedVelX = 0;
            this.forcedVelY = 0;
            this.forcedVelZ = 0;
            info.setReturnValue(false);
        }
    }

    @Override
    public void forceVelocity(double dx, double dy, double dz) {
        this.forcedVelX = dx;
        this.forcedVelY = dy;
        this.forcedVelZ = dz;
    }

    @Override
    public boolean hasForcedVelocity() { return this.forcedVelX != 0 || this.forcedVelY != 0 || this.forcedVelZ != 0; }

    @Override
    public class_243 getForcedVelocity() { return new class_243(forcedVelX, forcedVelY, forcedVelZ); }

}
