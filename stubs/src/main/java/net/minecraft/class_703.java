// Stand-in for Minecraft 1.21.8's Particle (class_703): plain host state for the mod's code.
package net.minecraft;

/**
 * Holds a particle's position, velocity and age; tick applies gravity, moves it, damps velocity
 * and marks it dead at maxAge.
 */
public abstract class class_703 {
    protected double field_3838; // prevPosY
    protected float field_3839; // angle
    protected final class_5819 field_3840 = class_5819.method_43047(); // random
    protected float field_3841 = 1.0f; // alpha
    protected float field_3842 = 1.0f; // green
    protected boolean field_3843; // dead
    protected float field_3844; // gravityStrength
    protected boolean field_3845; // onGround
    protected int field_3847; // maxAge
    protected double field_3850; // velocityZ
    protected final class_638 field_3851; // world
    protected double field_3852; // velocityX
    protected double field_3854; // y
    protected double field_3856; // prevPosZ
    protected float field_3857; // prevAngle
    protected double field_3858; // prevPosX
    protected float field_3859 = 1.0f; // blue
    protected float field_3861 = 1.0f; // red
    protected boolean field_3862 = true; // collidesWithWorld
    protected int field_3866; // age
    protected double field_3869; // velocityY
    protected double field_3871; // z
    protected double field_3874; // x
    protected float field_28786 = 0.98f; // velocityMultiplier
    private class_238 boundingBox = new class_238(0, 0, 0, 0, 0, 0);
    private float spacingXZ = 0.6f;
    private float spacingY = 1.8f;

    protected class_703(class_638 world, double x, double y, double z) {
        this.field_3851 = world;
        this.setBoundingBoxSpacing(0.2f, 0.2f);
        this.method_3063(x, y, z);
        this.field_3858 = x;
        this.field_3838 = y;
        this.field_3856 = z;
        // maxAge is fixed at 20 in this stub, unlike Minecraft, which rolls a random lifetime.
        this.field_3847 = 20;
    }

    protected class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this(world, x, y, z);
        // The velocity is kept exactly as given here, unlike Minecraft, which adds random spread
        // to it.
        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
    }

    private void setBoundingBoxSpacing(float spacingXZ, float spacingY) {
        this.spacingXZ = spacingXZ;
        this.spacingY = spacingY;
        this.method_3063(this.field_3874, this.field_3854, this.field_3871);
    }

    public void method_3063(double arg0, double arg1, double arg2) { // setPos
        this.field_3874 = arg0;
        this.field_3854 = arg1;
        this.field_3871 = arg2;
        float w = this.spacingXZ / 2.0f;
        this.boundingBox = new class_238(arg0 - w, arg1, arg2 - w, arg0 + w, arg1 + this.spacingY, arg2 + w);
    }
    public class_238 method_3064() { return this.boundingBox; } // getBoundingBox
    public void method_3067(class_238 arg0) { this.boundingBox = arg0; } // setBoundingBox
    /**
     * This stub is always full bright, unlike Minecraft, which reads the light at the particle's
     * position.
     */
    protected int method_3068(float arg0) { return 0xF000F0; } // getBrightness
    public void method_3069(double arg0, double arg1, double arg2) { // move
        // This stub has no block collisions: collidesWithWorld is ignored and onGround is never
        // set, unlike Minecraft.
        if (arg0 == 0 && arg1 == 0 && arg2 == 0) return;
        this.method_3067(this.method_3064().method_989(arg0, arg1, arg2));
        this.method_3072();
    }
    public void method_3070() { // tick
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;
        if (this.field_3866++ >= this.field_3847) {
            this.method_3085();
            return;
        }
        this.field_3869 -= 0.04 * this.field_3844;
        this.method_3069(this.field_3852, this.field_3869, this.field_3850);
        this.field_3852 *= this.field_28786;
        this.field_3869 *= this.field_28786;
        this.field_3850 *= this.field_28786;
        if (this.field_3845) {
            this.field_3852 *= 0.7;
            this.field_3850 *= 0.7;
        }
    }
    public void method_3072() { // repositionFromBoundingBox
        class_238 box = this.method_3064();
        this.field_3874 = (box.field_1323 + box.field_1320) / 2.0;
        this.field_3854 = box.field_1322;
        this.field_3871 = (box.field_1321 + box.field_1324) / 2.0;
    }
    public void method_3074(class_4588 arg0, class_4184 arg1, float arg2) { } // buildGeometry
    public void method_3077(int arg0) { this.field_3847 = arg0; } // setMaxAge
    public int method_3082() { return this.field_3847; } // getMaxAge
    public void method_3083(float arg0) { this.field_3841 = arg0; } // setAlpha
    public void method_3084(float arg0, float arg1, float arg2) { // setColor
        this.field_3861 = arg0;
        this.field_3842 = arg1;
        this.field_3859 = arg2;
    }
    public void method_3085() { this.field_3843 = true; } // markDead
    public boolean method_3086() { return !this.field_3843; } // isAlive
    public class_703 method_3087(float arg0) { // scale
        this.setBoundingBoxSpacing(0.2f * arg0, 0.2f * arg0);
        return this;
    }
    public class_3999 method_18122() { return class_3999.field_17829; } // getType
    public void method_34753(double arg0, double arg1, double arg2) { // setVelocity
        this.field_3852 = arg0;
        this.field_3869 = arg1;
        this.field_3850 = arg2;
    }
    public void method_65198(class_4587 arg0, class_4597 arg1, class_4184 arg2, float arg3) { } // renderCustom
}
