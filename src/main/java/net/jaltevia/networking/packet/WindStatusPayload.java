/*
 * Packs the wind state into twelve fields in a fixed order, and soundData is the only one of
 * variable length. write and the private reading constructor must list the fields in the same
 * sequence, and CODEC joins them under ID.
 */
package net.jaltevia.networking.packet;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Server to client: the wind state (world true) or a one-off wind sound "name:entityId" (world false).
 */
public record WindStatusPayload(boolean world, float vol, float pitch, float angle, float strength, boolean windy, boolean gusty, String soundData, boolean gale, short galeTicks, boolean ghastly, short windGust) implements class_8710 {
    public static final class_8710.class_9154<WindStatusPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "wind_status"));
    public static final class_9139<class_9129, WindStatusPayload> CODEC = class_9139.method_56438(WindStatusPayload::write, WindStatusPayload::new);

    private WindStatusPayload(class_9129 buf) {
        this(buf.readBoolean(), buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readBoolean(), buf.readBoolean(), buf.method_19772(), buf.readBoolean(), buf.readShort(), buf.readBoolean(), buf.readShort());
    }

    /**
     * Every field is written whether world is true or false. A sound-only message therefore still
     * carries the wind values, and a world-state message still carries a soundData string.
     */
    private void write(class_9129 buf) {
        buf.writeBoolean(world);
        buf.writeFloat(vol);
        buf.writeFloat(pitch);
        buf.writeFloat(angle);
        buf.writeFloat(strength);
        buf.writeBoolean(windy);
        buf.writeBoolean(gusty);
        buf.method_10814(soundData);
        buf.writeBoolean(gale);
        // galeTicks and windGust are shorts, limited to -32768 through 32767.
        buf.writeShort(galeTicks);
        buf.writeBoolean(ghastly);
        buf.writeShort(windGust);
    }

    @Override
    public class_8710.class_9154<WindStatusPayload> method_56479() {
        return ID;
    }
}
