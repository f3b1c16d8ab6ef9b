/*
 * Sends a player's wind core info byte, player id and position in a custom packet, encoded and
 * decoded by CODEC through write and the private buffer constructor.
 */
package net.jaltevia.networking.packet.wind_core;

import java.util.UUID;

import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Server to client: a player's wind core source; a negative info removes it.
 */
public record WindCorePayload(byte info, UUID playerID, class_243 pos) implements class_8710 {
    public static final class_8710.class_9154<WindCorePayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "wind_core"));
    public static final class_9139<class_9129, WindCorePayload> CODEC = class_9139.method_56438(WindCorePayload::write, WindCorePayload::new);

    private WindCorePayload(class_9129 buf) {
        this(buf.readByte(), buf.method_10790(), buf.method_52996());
    }

    /**
     * The field order here (byte, id, position) must match the reads in the buffer constructor, or
     * the receiver decodes shifted data.
     */
    private void write(class_9129 buf) {
        buf.writeByte(info);
        buf.method_10797(playerID);
        buf.method_52955(pos);
    }

    @Override
    public class_8710.class_9154<WindCorePayload> method_56479() {
        return ID;
    }
}
