/*
 * A client-side particle that draws a tumbling block model as tornado debris, reusing
 * TornadoParticle's motion and reading a raw block-state id from velocityZ. It spins on yaw plus
 * either pitch or roll at its own speed, and keeps the previous angles so method_65198 can
 * interpolate between ticks. The model is tinted with the default foliage or grass color. Every
 * fifth tick, staggered by id, it checks for water and culls itself when far from the player;
 * after 40 ticks it collides and dies on touching ground, and it falls faster once its rotator's
 * source is removed or it is in water. activeDebrisParticles counts the live instances.
 */
package net.jaltevia.particle.block;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1087;
import net.minecraft.class_1921;
import net.minecraft.class_1926;
import net.minecraft.class_1933;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.minecraft.class_778;
import net.jaltevia.config.ModConfig;
import net.jaltevia.help.Utils;
import net.jaltevia.particle.TornadoParticle;

import org.joml.Quaternionf;

@Environment(value=EnvType.CLIENT)
public class DebrisParticle extends TornadoParticle {

    /**
     * Incremented by each constructor call and decremented in method_3085, never below 0.
     */
    public static int activeDebrisParticles = 0;

    /**
     * A random int whose low three bits choose the spin directions, and which offsets the periodic
     * checks in method_3070.
     */
    private final int id;
    private final class_1087 model;
    private final class_2680 blockState;
    public boolean inWater;

    private final class_310 client;

    /**
     * These hold the previous tick's angles, in degrees, for interpolation.
     */
    private float lastAngleX;     //Pitch
    private float lastAngleZ;     //Roll
    private float lastAngleY;     //Yaw
    private final boolean isFoliage;
    private final boolean rotateYNegative;
    private final boolean rotateOnX;
    private final boolean rotateXZNegative;
    private final float rotationSpeed;

    protected DebrisParticle(class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        // No sprite provider is passed because the particle renders a block model instead of a
        // sprite.
        super(clientWorld, x, y, z, velocityX, velocityY, velocityZ, null);
        this.inWater = false;
        this.lastAngleX = 0;
        this.lastAngleZ = 0;
        this.lastAngleY = 0;


        this.id = clientWorld.field_9229.method_43054();
        this.method_3087(1.0F);
        // velocityZ cast to int is a raw state id. An air state falls back to the default state of
        // class_2246.field_10566, so there is always a model to draw.
        class_2680 state = class_2248.method_9531((int) velocityZ);
        this.blockState = state.method_26215() ? class_2246.field_10566.method_9564() : class_2248.method_9531((int) velocityZ);
        this.client = class_310.method_1551();
        this.model = client.method_1541().method_3349(this.blockState);
        activeDebrisParticles++;
        // Chooses the foliage tint over the grass tint in method_65198.
        this.isFoliage = this.blockState.method_26164(class_3481.field_15503) || this.blockState.method_27852(class_2246.field_10597);

        // Example: id 5 (binary 101) gives bit 0 = 1, so yaw spins positive; bit 1 = 0, so it
        // spins on X; bit 2 = 1, so X spins positive.
        this.rotateYNegative = (this.id >> 0 & 1)  == 0;
        this.rotateOnX = (this.id >> 1 & 1)  == 0;
        this.rotateXZNegative = (this.id >> 2 & 1)  == 0;
        // Between 12 and 17 degrees per tick.
        this.rotationSpeed = 12.0F + clientWorld.field_9229.method_43048(6);
    }

    @Environment(value=EnvType.CLIENT)
    public static class DefaultFactory implements class_707<class_2400> {
        public DefaultFactory(class_4002 spriteProvider) {
        }

        @Override
        public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new DebrisParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ);
        }
    }

    @Override
    public void method_3070() {
        // Copied before the inherited tick, so the last angles are this tick's starting values.
        this.lastAngleX = this.angleX;
        this.lastAngleY = this.angleY;
        this.lastAngleZ = this.angleZ;
        super.method_3070();

        // Angles stay in degrees and are converted to radians only when rendering.
        this.angleY += this.rotateYNegative ? -this.rotationSpeed : this.rotationSpeed;
        if (this.rotateOnX) {
            this.angleX += this.rotateXZNegative ? -this.rotationSpeed : this.rotationSpeed;
        } else {
            this.angleZ += this.rotateXZNegative ? -this.rotationSpeed : this.rotationSpeed;
        }

        // Adding id staggers which tick each particle runs this check.
        if ((this.field_3866 + this.id) % 5 == 0) {
            class_2338 pos = this.getPos();
            class_2680 state = this.field_3851.method_8320(pos);
            this.inWater = !state.method_26227().method_15769();
            // The cull thresholds are squared distances: 16384 = 128² and 102400 = 320² blocks.
            if (this.client.field_1724 != null && Utils.squaredDistanceTo(pos, this.client.field_1724.method_24515()) > (ModConfig.getCullDebrisRendering() ? 16384 : 102400)) {
                this.method_3085();
                return;
            }
        }

        // Collision stays off for the first 40 ticks. Because of the else-if, the ground check
        // starts only on the tick after collision is enabled.
        if (this.field_3866 > 40 && !this.field_3862) {
            this.field_3862 = true;
        } else if (this.field_3862 && this.isOnGround()) {
            this.method_3085();
        }

        // When the rotator's source is removed, or the particle is in water, the debris drops out
        // of the wind.
        if ((this.getCastedRotator() != null && this.getCastedRotator().getSource().isRemoved()) || this.inWater) {
            // Adding 5 extra ticks of age speeds the wait until collision turns on.
            if (!this.field_3862) this.field_3866 += 5;
            this.motionY -= 0.08F;
            // Horizontal motion is pulled 0.05 toward zero only while it is outside ±0.1. For
            // example, 0.3 becomes 0.25.
            if (this.motionX > 0.1D) {
                this.motionX -= 0.05000000074505806D;
            } else if (this.motionX < -0.1D) {
                this.motionX += 0.05000000074505806D;
            }
            if (this.motionZ > 0.1D) {
                this.motionZ -= 0.05000000074505806D;
            } else if (this.motionZ < -0.1D) {
                this.motionZ += 0.05000000074505806D;
            }
            // Falling speed is capped at 4 per tick here, and at 0.7 per tick in the else branch
            // while still airborne in the wind.
            if (this.motionY < -4.0D) {
                this.motionY = -4.0D;
            }
        } else {
            if (this.motionY < -0.7D) {
                this.motionY = -0.7D;
            }
        }
    }

    @Override
    public void method_3085() {
        super.method_3085();
        if (activeDebrisParticles > 0) {
            activeDebrisParticles--;
        }
    }

    @Override
    protected boolean manualKillCondition() {
        return false;
    }

    @Override
    public float getSpecialColorValue() {
        return 0;
    }

    @Override
    public boolean manuallySetPosFromMotion() {
        return false;
    }

    @Override
    protected boolean emissOption() {
        // Blocks whose method_26213 is above 0 are rendered with the full-bright packed light
        // 15728880.
        return blockState.method_26213() > 0;
    }

    @Override   //Drawn as a block model in method_65198 instead
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {

    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17831;
    }

    public class_243 getVec() {
        return new class_243(this.field_3874, this.field_3854, this.field_3871);
    }

    @Override
    public boolean isFog() {
        return false;
    }


    /**
     * A single quaternion is reused and overwritten each frame by rotationYXZ.
     */
    private Quaternionf rotationProfile= new Quaternionf();
    private static final int DEFAULT_GRASS_COLOR = class_1933.method_49724();
    /**
     * Unpacks each 8-bit channel to the range 0 to 1; for example, 0x80 becomes 128 / 255 ≈ 0.502.
     */
    private static final float DEFAULT_GRASS_R = ((DEFAULT_GRASS_COLOR >> 16) & 0xFF) / 255.0f;
    private static final float DEFAULT_GRASS_G = ((DEFAULT_GRASS_COLOR >> 8) & 0xFF) / 255.0f;
    private static final float DEFAULT_GRASS_B = (DEFAULT_GRASS_COLOR & 0xFF) / 255.0f;

    private static final int DEFAULT_FOLIAGE_COLOR = class_1926.field_55217;
    private static final float DEFAULT_FOLIAGE_R = ((DEFAULT_FOLIAGE_COLOR >> 16) & 0xFF) / 255.0f;
    private static final float DEFAULT_FOLIAGE_G = ((DEFAULT_FOLIAGE_COLOR >> 8) & 0xFF) / 255.0f;
    private static final float DEFAULT_FOLIAGE_B = (DEFAULT_FOLIAGE_COLOR & 0xFF) / 255.0f;

    public void method_65198(class_4587 matrices, class_4597 vertexConsumers, class_4184 camera, float tickProgress) {
        matrices.method_22903();
        // Translates to the interpolated position minus the camera position, so the matrices are
        // camera-relative.
        matrices.method_22904(this.field_3858 + (this.field_3874 - this.field_3858) * tickProgress - camera.method_19326().field_1352, this.field_3838 + (this.field_3854 - this.field_3838) * tickProgress - camera.method_19326().field_1351, this.field_3856 + (this.field_3871 - this.field_3856) * tickProgress - camera.method_19326().field_1350);

        float pitch = class_3532.method_17821(tickProgress, this.lastAngleX, this.angleX);
        float yaw = class_3532.method_17821(tickProgress, this.lastAngleY, this.angleY);
        float roll = class_3532.method_17821(tickProgress, this.lastAngleZ, this.angleZ);

        // Builds the rotation from the interpolated degrees in yaw, pitch, roll order.
        this.rotationProfile.rotationYXZ(
                (float) Math.toRadians(yaw),     //Yaw
                (float) Math.toRadians(pitch),   //Pitch
                (float) Math.toRadians(roll)     //Roll
        );

        matrices.method_22907(this.rotationProfile);
        // Shifts by half a block on X and Z so the model's horizontal center, not its corner, sits
        // on the rotation point.
        matrices.method_22904(-0.5D, 0, -0.5D);

        float r = this.isFoliage ? DEFAULT_FOLIAGE_R : DEFAULT_GRASS_R;
        float g = this.isFoliage ? DEFAULT_FOLIAGE_G : DEFAULT_GRASS_G;
        float b = this.isFoliage ? DEFAULT_FOLIAGE_B : DEFAULT_GRASS_B;
        class_4588 vertexConsumer = vertexConsumers.getBuffer(class_1921.method_23581());

        // Emissive blocks get packed light 15728880; all others get 16777215.
        // class_4608.field_21444 is the overlay.
        class_778.method_3367(matrices.method_23760(), vertexConsumer, model, r, g, b, this.emissOption() ? 15728880 : 16777215, class_4608.field_21444);

        // Pops the entry pushed at the start, keeping the matrix stack balanced.
        matrices.method_22909();
    }
}
