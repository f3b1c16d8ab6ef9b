/*
 * Replaces the whole method_3070 of class_8253 on the client: the injection runs at the head and
 * always cancels the original. So every motion, spin, removal and damping step the particle takes
 * is the one written here. Blown particles take a tenth of the wind vector and are clamped to a
 * speed that depends on the weather. The rest follow an offset curve built from the shadowed
 * field_55127 to field_55132 values.
 */
package net.jaltevia.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2397;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_8253;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.help.BP;
import net.jaltevia.help.Utils;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_8253.class)
public abstract class LeavesParticleMixin extends class_703 {
    protected LeavesParticleMixin(class_638 clientWorld, double x, double y, double z) { super(clientWorld, x, y, z); }

    /**
     * windAffected is only assigned while field_3847 is 300 or more, and after that the value
     * holds.
     */
    @Unique private boolean windAffected = false, preserveAesthetic = false;

    @Final @Shadow private float field_43370;
    @Shadow private float field_43369;
    @Final @Shadow private float field_43371;
    @Shadow private double field_55131, field_55132;
    @Shadow private boolean field_55128, field_55129;
    @Shadow private double field_55130;
    @Final @Shadow private float field_55127;

    /**
     * Returns true at once if the block above is a class_2397 whose field_11200 is false.
     * Otherwise it scans six positions upward, starting at the particle's own block.
     */
    private boolean shouldBeBlown() {
        class_2338 bpos = BP.of(getPos());
        class_2680 state = field_3851.method_8320(bpos.method_10084());
        // The instanceof test ensures method_11654 is only asked for field_11200 on class_2397
        // states; when that value is true, the scan below still runs.
        if ((state.method_26204() instanceof class_2397)) {
            if (!state.method_11654(class_2397.field_11200)) return true;
        }
        boolean skyVisible = false;
        class_2338.class_2339 mutable = bpos.method_25503();
        for (int i = 0; i < 6; ++i) {
            mutable.method_33098(bpos.method_10264() + i);
            // Blocks in tag field_15503 skip the blocking test. Any other block that
            // Utils.canPassThrough rejects ends the scan with false, before the sky test at the
            // same position.
            if (!field_3851.method_8320(mutable).method_26164(class_3481.field_15503)) {
                if (!Utils.canPassThrough(field_3851, mutable)) return false;
            }
            if (field_3851.method_8311(mutable)) {
                skyVisible = true;
                break;
            }
        }
        // This is false when none of the six positions passed method_8311.
        return skyVisible;
    }

    @Inject(method = "method_3070()V", at = @At(value = "HEAD"), cancellable = true)
    private void tickMixin(CallbackInfo info) {
        class_243 vec = getPos();
        // While gusty, each qualifying call has an even chance of recomputing the flag, so it can
        // turn on or off again.
        if (field_3847 >= 300) {
            if (ClientGlobal.gusty && field_3840.method_43057() < 0.5F) windAffected = shouldBeBlown();
        }
        // Saves the current position before any movement in this call.
        field_3858 = field_3874;
        field_3838 = field_3854;
        field_3856 = field_3871;
        // Post-decrement: method_3085 is called when field_3847 was already 0 or less. The rest of
        // the body runs only while field_3843 is false.
        if (this.field_3847-- <= 0) this.method_3085();
        if (!this.field_3843) {
            if (windAffected) {
                Vector3f vf = ClientGlobal.getWindMovementVectorForParticle(field_3851, vec, null, field_3866 % 2 == 0);
                field_3852 += vf.x / 10.0F;
                field_3850 += vf.z / 10.0F;
            } else {
                // Example: field_3847 at 150 gives elapsed 150 and progress 0.5. Progress is
                // capped at 1 once field_3847 reaches 0 or below.
                float elapsed = 300 - field_3847;
                float progress = Math.min(elapsed / 300.0F, 1.0F);
                double offsetX = 0.0, offsetZ = 0.0;
                if (this.field_55129) {
                    // Raising progress to 1.25 makes this drift start slowly: progress 0.5 gives
                    // about 0.42.
                    offsetX += this.field_55130 * Math.pow(progress, 1.25);
                    offsetZ += this.field_55131 * Math.pow(progress, 1.25);
                }
                if (this.field_55128) {
                    // This term traces a spiral: its radius is progress times field_55127, and its
                    // angle is progress times field_55132.
                    offsetX += progress * Math.cos(progress * this.field_55132) * this.field_55127;
                    offsetZ += progress * Math.sin(progress * this.field_55132) * this.field_55127;
                }
                // The scale is the float 0.0025 widened to double. The offsets are added to the
                // velocity on each call, not assigned to it.
                field_3852 += offsetX * 0.0024999999441206455;
                field_3850 += offsetZ * 0.0024999999441206455;
            }
            field_3869 -= field_3844;
            // field_43369 grows by field_43371/20 first, then feeds field_3839, so the spin speeds
            // up. field_3857 keeps the previous spin value.
            this.field_43369 += this.field_43371 / 20.0F;
            this.field_3857 = this.field_3839;
            this.field_3839 += this.field_43369 / 20.0F;
            // Clamping comes after the push so the accumulated push cannot exceed the limit: 0.35
            // with an active tornado or gale, 0.15 when only gusty, and 0.07 otherwise. Example:
            // field_3852 of 0.5 when only gusty becomes 0.15.
            if (windAffected) {
                double velLimit = 0.07F;
                if (ClientGlobal.isTornadoActive() || ClientGlobal.gale) velLimit = 0.35;
                else if (ClientGlobal.gusty) velLimit = 0.15;
                field_3852 = class_3532.method_15350(field_3852, -velLimit, velLimit);
                field_3850 = class_3532.method_15350(field_3850, -velLimit, velLimit);
            }
            this.method_3069(field_3852, field_3869, field_3850);
            // Once field_3847 is below 280, a set field_3845 or an x or z velocity of exactly 0
            // ends the particle.
            if (field_3847 < 280 && (field_3845 || field_3852 == 0 || field_3850 == 0)) {
                boolean kill = true; // Blown particles that land in leaves survive
                if (windAffected) {
                    class_2680 state = field_3851.method_8320(BP.of(getPos()));
                    if (state.method_26204() instanceof class_2397) kill = false;
                }
                if (kill) this.method_3085();
            }
            // Rechecked because method_3085 may have been called above. Damping by field_28786
            // applies to all three velocity parts only while the particle is still active.
            if (!this.field_3843) {
                field_3852 *= this.field_28786;
                field_3869 *= this.field_28786;
                field_3850 *= this.field_28786;
            }
        }
        info.cancel();
    }

    private class_243 getPos() { return new class_243(field_3874, field_3854, field_3871); }
}
