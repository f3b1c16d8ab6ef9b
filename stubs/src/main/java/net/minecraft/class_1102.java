// Stand-in for Minecraft 1.21.8's AbstractSoundInstance (class_1102): plain host state for the mod's code.
package net.minecraft;

public abstract class class_1102 implements class_1113 {
    protected final class_3414 sound;
    protected final class_3419 category;
    protected final class_5819 random;
    protected double field_5439; // x
    protected float field_5441 = 1.0f; // pitch
    protected float field_5442 = 1.0f; // volume
    protected boolean field_5446; // repeat
    protected double field_5449; // z
    protected double field_5450; // y
    protected int field_5451; // repeatDelay

    protected class_1102(class_3414 sound, class_3419 category, class_5819 random) {
        this.sound = sound;
        this.category = category;
        this.random = random;
    }

    public class_3414 getSound() { return this.sound; }
    public class_3419 getCategory() { return this.category; }
    public double getX() { return this.field_5439; }
    public double getY() { return this.field_5450; }
    public double getZ() { return this.field_5449; }
    /**
     * Returns only the stored volume, unlike Minecraft, which also scales it by the chosen sound's
     * own volume.
     */
    public float getVolume() { return this.field_5442; }
    public float getPitch() { return this.field_5441; }
    public boolean isRepeatable() { return this.field_5446; }
}
