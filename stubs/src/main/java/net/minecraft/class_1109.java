// Stand-in for Minecraft 1.21.8's PositionedSoundInstance (class_1109): a sound played once at a position (host plumbing for the client world's playSound).
package net.minecraft;

public class class_1109 extends class_1102 {
    public class_1109(class_3414 sound, class_3419 category, float volume, float pitch, double x, double y, double z) {
        super(sound, category, class_1113.method_43221());
        this.field_5442 = volume;
        this.field_5441 = pitch;
        this.field_5439 = x;
        this.field_5450 = y;
        this.field_5449 = z;
    }

    @Override
    public String toString() { return "PositionedSound[" + this.sound + " at " + this.field_5439 + ", " + this.field_5450 + ", " + this.field_5449 + "]"; }
}
