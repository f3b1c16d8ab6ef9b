/*
 * A client-only looping sound pinned to a turbine block position that keeps itself alive only
 * while that block stays an ACTIVE, POWERED TurbineBlock, and sets its volume from how far the
 * player's eyes are from the block. Every update re-measures the distance, and only updates
 * falling on a world time that is a multiple of 10 re-check the block state. Equality and hashing
 * use the block position alone, so two instances for the same block compare equal.
 */
package net.jaltevia.sound;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_638;
import net.jaltevia.WeatherClassic;
import net.jaltevia.block.TurbineBlock;
import net.jaltevia.help.Utils;

@Environment(EnvType.CLIENT)
public class TurbineSoundInstance extends class_1101 {

    private final class_2338 blockPos;
    private final class_243 pos;
    /**
     * Player distance stored by the previous update, so the 16-block stop test on state-check
     * updates uses last update's value and cannot fire on the first one, where it is still 0.
     */
    private float distance = 0F;
    private final class_310 client = class_310.method_1551();
    /**
     * Captured once at construction; if no client world exists then, every update ends the sound
     * at once.
     */
    private final class_638 world;

    public TurbineSoundInstance(class_2338 pos) {
        super(WeatherClassic.TURBINE_ACTIVE, class_3419.field_15245, class_1113.method_43221());
        this.pos = Utils.convertBlockPosToVec(pos);
        this.blockPos = pos;
        // Starts silent at pitch 1, repeating with no delay between loops; the first update sets
        // the audible volume.
        this.field_5441 = 1F;
        this.field_5442 = 0F;
        this.field_5446 = true;
        this.field_5451 = 0;
        this.field_5439 = (float)pos.method_10263();
        this.field_5450 = (float)pos.method_10264();
        this.field_5449 = (float)pos.method_10260();
        this.world = client.field_1687;
    }

    public class_2338 getPosition() {return this.blockPos;}

    @Override
    public boolean method_26273() { return true; }

    @Override
    public boolean method_4785() { return true; }

    @Override
    public void method_16896() {
        if (this.client != null && this.world != null && this.pos != null) {
            class_2680 state = this.world.method_8320(blockPos);
            // Block lookups only run when the world time is divisible by 10, so a removed or
            // switched-off turbine can keep sounding for up to 9 more updates.
            if (this.world.method_8510() % 10 == 0) {
                if (!(this.world.method_8320(blockPos).method_26204() instanceof TurbineBlock)) {
                    method_24876();
                    return;
                } else {
                    if (!state.method_11654(TurbineBlock.ACTIVE) || this.distance > 16F || !state.method_11654(TurbineBlock.POWERED)) {
                        method_24876();
                        return;
                    }
                }
            }
            // Measured from the player's eye position, not the feet.
            this.distance = (float)Utils.distanceXYZ(client.field_1724.method_33571(), pos);
            // Volume is 0.35 within 3 blocks, 0 beyond 5.7, and falls linearly in between; at
            // distance 4.35 it is 0.35 × 1.35 / 3 ≈ 0.158, and just past 3 it is about 0.315.
            if (this.distance > 5.7F) {
                this.field_5442 = 0F;
            } else if (this.distance <= 3F) {
                this.field_5442 = 0.35F;
            } else {
                this.field_5442 = 0.35F * (5.7F - this.distance) / 3F;
            }
        } else method_24876();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof TurbineSoundInstance ts) {
            return this.blockPos.equals(ts.getPosition());
        } else return false;
    }

    @Override
    public int hashCode() {
        // Uses the hash of Utils.effectivelyNull when the position is null, and otherwise the
        // position's hash, matching equals.
        return this.blockPos == null ? Utils.effectivelyNull.hashCode() : this.blockPos.hashCode();
    }

}
