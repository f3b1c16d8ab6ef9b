// Stand-in for Minecraft 1.21.8's EntityTrackingSoundInstance (class_1106): plain host state for the mod's code.
package net.minecraft;

/**
 * This stub can always play, unlike Minecraft's, which declines for a silent entity.
 */
public class class_1106 extends class_1101 {
    private final class_1297 entity;

    public class_1106(class_3414 sound, class_3419 category, float volume, float pitch, class_1297 entity, long seed) {
        super(sound, category, class_5819.method_43049(seed));
        this.field_5442 = volume;
        this.field_5441 = pitch;
        this.entity = entity;
        this.field_5439 = entity.method_23317();
        this.field_5450 = entity.method_23318();
        this.field_5449 = entity.method_23321();
    }

    @Override
    public void method_16896() { // tick
        if (!this.entity.method_5805()) {
            this.method_24876();
            return;
        }
        this.field_5439 = this.entity.method_23317();
        this.field_5450 = this.entity.method_23318();
        this.field_5449 = this.entity.method_23321();
    }
}
