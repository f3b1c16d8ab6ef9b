/*
 * Sends a dying flag, an intensity float and a time int, nine bytes in all (1 + 4 + 4). The
 * private constructor reads them back in write's order, and CODEC, registered under ID, pairs the
 * two.
 */
package net.jaltevia.networking.packet;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Server to client: storm intensity and rain time.
 */
public record StormIntensityPayload(boolean stormDying, float stormIntensity, int stormTime) implements class_8710 {
    public static final class_8710.class_9154<StormIntensityPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "storm_intensity"));
    public static final class_9139<class_9129, StormIntensityPayload> CODEC = class_9139.method_56438(StormIntensityPayload::write, StormIntensityPayload::new);

    private StormIntensityPayload(class_9129 buf) {
        this(buf.readBoolean(), buf.readFloat(), buf.readInt());
    }

    /**
     * A new field must be added at the same position here and in the reading constructor.
     */
    private void write(class_9129 buf) {
        buf.writeBoolean(stormDying);
        buf.writeFloat(stormIntensity);
        buf.writeInt(stormTime);
    }

    @Override
    public class_8710.class_9154<StormIntensityPayload> method_56479() {
        return ID;
    }
}
