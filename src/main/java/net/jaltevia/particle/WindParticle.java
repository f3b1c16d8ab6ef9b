/*
 * A client-side wind streak particle that reads codes from its three velocity arguments instead of
 * motion: velocityY picks a tail or breeze-following variant, velocityX picks a fixed lifetime and
 * velocityZ picks a fixed direction. When a breeze or player WindManipulator is found nearby, the
 * particle gets a shorter life and full brightness, and it counts itself in
 * StormParticle.activeRotParticles until method_3085 ends it. Each tick it fades, spins, takes its
 * velocity from the forced direction or from ClientGlobal's wind vector, clamps its horizontal
 * speed and moves. On even ticks it is removed inside a solid, unventilated block or a fluid.
 * Every 40 ticks a non-tail particle spawns a short tail particle that carries its own codes.
 */
package net.jaltevia.particle;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.jaltevia.entity.breezling.WindManipulator;
import net.jaltevia.global.Global;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.help.BP;
import net.jaltevia.help.Materials;
import net.jaltevia.help.Utils;
import net.jaltevia.registry.WCParticles;

import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class WindParticle extends class_4003 {

    /**
     * Flipped at random on some 20th ticks. While true, alpha climbs toward 0.5; while false, it
     * sinks toward 0.2. This only matters when there is no manipulator and the lifetime has not
     * run out.
     */
    private boolean fadeIn;
    /**
     * Spin speed in radians. It starts at ±30° and grows by angleIncrement / 15 each tick.
     */
    private float angleBegin;
    private final float angleIncrement;
    private final boolean tail;
    private WindManipulator manipulator;
    /**
     * -1 means unset; otherwise a code from 100 to 105. lifeTimeOverride uses the same convention.
     */
    private byte forceDirection;
    private byte lifeTimeOverride;
    /**
     * True only when a manipulator was found in the constructor, so method_3085 decrements
     * activeRotParticles only for particles that incremented it.
     */
    private boolean rot;

    public WindParticle(class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        super(clientWorld, x, y, z, velocityX, velocityY, velocityZ);
        fadeIn = true;
        forceDirection = -1;
        lifeTimeOverride = -1;
        rot = false;
        this.method_34753(0.0D, 0.0D, 0.0D);
        this.method_18140(spriteProvider);
        // Default lifetime is 60 to 99 ticks. The tail, manipulator and life-code branches below
        // can replace it.
        this.field_3847 = (60 + clientWorld.field_9229.method_43048(40));
        this.method_3087(0.3F + 0.4F * this.field_3840.method_43057());

        this.angleBegin = (float) Math.toRadians(this.field_3840.method_43056() ? -30 : 30);
        // The velocity arguments carry integer codes. For example, velocityY 301.0 gives type 301,
        // while ordinary values such as 0.05 cast to 0 and match no code.
        int type = (int) velocityY;
        int lifeCode = (int) velocityX;
        int directionCode = (int) velocityZ;
        // Two coin flips choose an increment of ±10° or ±15°, in radians.
        this.angleIncrement = this.field_3840.method_43056() ? (float) Math.toRadians(this.field_3840.method_43056() ? -10 : 10) : (float) Math.toRadians(this.field_3840.method_43056() ? -15 : 15);

        if (type == 300 || type == 301 || type == 302) {
            //300/301: tail particles (301 follows a breeze), 302: breeze-manipulated without tail
            if (type == 300 || type == 301) {
                // Tail particles are small, live 20 ticks, start at alpha 0.5 and never spawn
                // tails of their own.
                this.tail = true;
                this.method_3087(0.2F);
                this.field_3847 = 20;
                this.method_3083(0.5F);
                if (type == 301) {
                    this.manipulator = Global.getBreezeForManipulation(clientWorld, getBlockPos());
                }
            } else {
                this.tail = false;
                this.manipulator = Global.getBreezeForManipulation(clientWorld, getBlockPos());
            }
        } else {
            this.tail = false;
        }
        if (this.manipulator == null) {
            // Falls back to a player when no breeze was looked up or found.
            this.manipulator = Global.getPlayerForManipulation(clientWorld, getPos());
        }
        // Any manipulator resets the lifetime to 20 to 39 ticks, even for tails; the life code
        // below can still override it.
        if (this.manipulator != null) {
            this.field_3847 = (20 + clientWorld.field_9229.method_43048(20));
            this.rot = true;
            StormParticle.activeRotParticles++;
        }
        if (clientWorld.method_8409().method_43057() < 0.2) {
            this.field_3842 = 0.9F;
            this.field_3861 = 0.9F;
        }
        byte minCVal = 100;
        byte maxCVal = 105;
        // Only codes 100 to 105 are kept; anything else leaves forceDirection at -1.
        if (directionCode >= minCVal && directionCode <= maxCVal) {
            this.forceDirection = (byte) directionCode;
        }
        // Example: lifeCode 101 gives a 32-tick life, and every code from 102 to 105 gives 57.
        if (lifeCode >= minCVal && lifeCode <= maxCVal) {
            switch ((byte) lifeCode) {
                case 100 -> this.field_3847 = 12;
                case 101 -> this.field_3847 = 32;
                default -> this.field_3847 = 57;
            }
            this.lifeTimeOverride = (byte) lifeCode;
        }
        // Starting alpha is random times 0.7 when both codes are set, random times 0.4 when
        // exactly one is set, and 0 when neither is set.
        boolean alterLifeAndDir = this.lifeTimeOverride > -1 && this.forceDirection > -1;
        this.method_3083(alterLifeAndDir ? clientWorld.method_8409().method_43057() * 0.7F : (this.forceDirection <= -1 && this.lifeTimeOverride <= -1) ? 0 : clientWorld.method_8409().method_43057() * 0.4F);
        // Cleared here, so method_3069 skips its collision branch for this particle.
        this.field_3862 = false;
        // Must run after the manipulator is chosen, because it reads that manipulator's FX index.
        this.updateColorForFXIndex();
    }

    @Environment(EnvType.CLIENT)
    public static class DefaultFactory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public DefaultFactory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new WindParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
        }
    }

    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    /**
     * Flooring maps negative coordinates to the containing block, so -0.5 becomes -1.
     */
    public class_2338 getBlockPos() {
        return BP.of(Math.floor(this.field_3874), Math.floor(this.field_3854), Math.floor(this.field_3871));
    }

    public class_243 getPos() {
        return new class_243(this.field_3874, this.field_3854, this.field_3871);
    }

    @Override
    protected int method_3068(float tint) {
        // With a manipulator, the particle returns 240 << 16 | 240 (15728880). Otherwise it
        // returns 100 when the inherited light is 0 or less, and 16777215 in every other case.
        if (this.manipulator != null) {
            return 240 << 16 | 240;
        }
        int light = super.method_3068(tint);
        return light <= 0 ? 100 : 16777215;
    }

    private void updateColorForFXIndex() {
        // FX index 0, or any value outside 1 to 3, leaves the color unchanged. The color is not
        // reset when a manipulator is lost.
        if (this.manipulator != null && this.manipulator.getFXIndex() != 0) {
            switch (this.manipulator.getFXIndex()) {
                case 1 -> this.method_3084(1.0F, 0.0F, 0.0F);
                case 2 -> this.method_3084(0.0F, 1.0F, 0.0F);
                case 3 -> this.method_3084(0.4F, 0.98F, 0.25F);
            }
        }
    }

    @Override
    public void method_3070() {
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;

        //Every 40 ticks: refresh the manipulator and add a tail
        if (field_3866 % 40 == 0) {
            // A breeze manipulator is kept; anything else is searched for again and may become
            // null.
            if ((this.manipulator == null || !this.manipulator.isBreeze())) {
                this.manipulator = Global.getPlayerForManipulation(this.field_3851, getPos());
                this.updateColorForFXIndex();
            }
            // With a life override, a tail spawns only at age 0. The override and the forced
            // direction are passed back as velocity codes, so the tail inherits them. Otherwise
            // the current velocityX and velocityZ are passed, which cast to codes only when they
            // are 100 or more.
            if (!this.tail && ((this.lifeTimeOverride <= -1 || this.field_3866 < 40))) {
                boolean breeze = this.manipulator != null && this.manipulator.isBreeze();
                this.field_3851.method_8406(WCParticles.WIND_PARTICLE, this.field_3874, this.field_3854 + 0.001, this.field_3871, (this.lifeTimeOverride > -1 ? this.lifeTimeOverride : this.field_3852), breeze ? 301 : 300, (this.forceDirection > -1 ? this.forceDirection : this.field_3850));
            }
        }

        // This compares the age before the increment. Past the lifetime, alpha drops 0.1 per tick
        // with a manipulator or life code, so 1.0 reaches 0.1 in about nine ticks; otherwise it
        // drops 0.01 per tick.
        if (this.field_3866++ > this.field_3847) {
            float dec = (float) ((this.manipulator == null && this.lifeTimeOverride <= -1) ? 0.01D : 0.1D);
            this.method_3083(this.field_3841 - dec);
            if ((double) this.field_3841 <= 0.1D) {
                this.method_3085();
                return;
            }
        } else if (this.manipulator != null) {
            // With a manipulator, alpha rises 0.1 per tick and is clamped to the range 0 to 1.
            this.method_3083(this.field_3841 + 0.1F);
            this.field_3841 = class_3532.method_15363(this.field_3841, 0, 1);
        } else if (this.fadeIn) {
            if (this.field_3841 < 0.5D) {
                this.method_3083(this.field_3841 + 0.01F);
            }
        } else if ((double) this.field_3841 > 0.2D) {
            this.method_3083(this.field_3841 - 0.01F);
        }
        // Each 20th tick has a 20% chance to reverse the fade direction.
        if (this.field_3840.method_43057() < 0.2D && this.field_3866 % 20 == 0) {
            this.fadeIn = !this.fadeIn;
        }

        // A forced direction replaces all three velocity components. Once a manipulator exists,
        // the forced direction is cleared for good and wind takes over.
        if (this.forceDirection > -1 && this.manipulator == null) {
            class_243 vec = Utils.getWindParticleVectorFromByte(this.forceDirection);
            this.field_3852 = vec.field_1352;
            this.field_3869 = vec.field_1351;
            this.field_3850 = vec.field_1350;
        } else {
            if (this.forceDirection > -1) {
                this.forceDirection = -1;
            }
            //Set up X and Z Velocity for particle movement. Vector accounts for wind profiles.
            Vector3f vec = ClientGlobal.getWindMovementVectorForParticle(this.field_3851, this.getPos(), this.manipulator, true);
            // Wind is added to the horizontal velocity, which accumulates tick to tick and is
            // bounded only by the clamp below. Vertical velocity is zeroed.
            this.field_3852 += vec.x;
            this.field_3850 += vec.z;
            this.field_3869 = 0;
        }

        // Example: an increment of 10° (≈0.1745 rad) adds ≈0.0116 per tick to angleBegin, and
        // field_3839 advances by angleBegin / 15, so the spin accelerates. field_3857 keeps the
        // prior angle.
        this.angleBegin += this.angleIncrement / 15.0F;
        this.field_3857 = this.field_3839;
        this.field_3839 += this.angleBegin / 15.0F;

        // The speed limit is 0.15 in calm wind, 0.35 in a gale, and 0.45 with a manipulator, an
        // active tornado or a forced direction.
        double vLimit = this.manipulator == null && !ClientGlobal.isTornadoActive() && this.forceDirection <= -1 ? (ClientGlobal.gale ? 0.35D : 0.15D) : 0.45D;
        this.field_3852 = class_3532.method_15350(this.field_3852, -vLimit, vLimit);
        this.field_3850 = class_3532.method_15350(this.field_3850, -vLimit, vLimit);
        this.method_3069(this.field_3852, this.field_3869, this.field_3850);
        // The block is read after the move, so removal tests the particle's new position.
        class_2680 state = this.field_3851.method_8320(getBlockPos());
        //Don't update on odd-numbered ticks (10 times a second)
        if (this.field_3866 % 2 != 0) {
            return;
        }
        // Removed inside a block that passes method_51367 and is not ventilated, or in any block
        // holding a fluid.
        if ((state.method_51367() && !Materials.isVentilated(state)) || !state.method_26227().method_15769()) {
            this.method_3085();
        }
    }

    @Override
    public void method_3069(double dx, double dy, double dz) {
        double preX = dx;
        double preY = dy;
        double preZ = dz;

        // Collision runs only when field_3862 is set, the move is non-zero and its squared length
        // is under method_33723(100.0D). class_1297.method_20736 is called with no entity and no
        // extra shapes, and only its y result is kept, so horizontal movement passes through
        // blocks.
        if (this.field_3862 && (dx != 0.0D || dy != 0.0D || dz != 0.0D) && dx * dx + dy * dy + dz * dz < class_3532.method_33723(100.0D)) {
            class_243 vec3d = class_1297.method_20736(null, new class_243(dx, dy, dz), this.method_3064(), this.field_3851, List.of());
            dy = vec3d.field_1351;
        }

        if (dx != 0.0D || dy != 0.0D || dz != 0.0D) {
            this.method_3067(this.method_3064().method_989(dx, dy, dz));
            this.method_3072();
        }

        // field_3845 is set only when a downward move was shortened. Horizontal velocity is zeroed
        // only if dx or dz changed.
        this.field_3845 = preY != dy && preY < 0.0D;
        if (preX != dx) {
            this.field_3852 = 0.0D;
        }
        if (preZ != dz) {
            this.field_3850 = 0.0D;
        }
    }

    @Override
    public void method_3085() {
        super.method_3085();
        // The guard keeps the shared counter from going below 0.
        if (this.rot && StormParticle.activeRotParticles > 0) StormParticle.activeRotParticles--;
    }
}
