/*
 * Sends two weather flags, two transition tick counts and a stage, seven bytes in all (1 + 1 + 2 +
 * 2 + 1). The private constructor reads them in write's order, and CODEC ties both under ID.
 */
package net.jaltevia.networking.packet;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Server to client: downpour and severe storm state.
 */
public record WeatherStatusPayload(boolean downpour, boolean severeStorm, short stormTransitionTicks, short downpourTransitionTicks, byte stormStage) implements class_8710 {
    public static final class_8710.class_9154<WeatherStatusPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "weather_status"));
    public static final class_9139<class_9129, WeatherStatusPayload> CODEC = class_9139.method_56438(WeatherStatusPayload::write, WeatherStatusPayload::new);

    private WeatherStatusPayload(class_9129 buf) {
        this(buf.readBoolean(), buf.readBoolean(), buf.readShort(), buf.readShort(), buf.readByte());
    }

    private void write(class_9129 buf) {
        buf.writeBoolean(downpour);
        buf.writeBoolean(severeStorm);
        // The tick counts are shorts, so values above 32767 do not fit. At 20 ticks a second, that
        // limit is about 27 minutes.
        buf.writeShort(stormTransitionTicks);
        buf.writeShort(downpourTransitionTicks);
        buf.writeByte(stormStage);
    }

    @Override
    public class_8710.class_9154<WeatherStatusPayload> method_56479() {
        return ID;
    }
}
