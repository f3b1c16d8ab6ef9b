/*
 * Encodes a tornado's status as eleven fields in a fixed order. CODEC pairs write with the private
 * reading constructor, so the two must list the fields identically, and demon comes last in both.
 */
package net.jaltevia.networking.packet;

import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Server to client: a live tornado's state, or the removal of one (id2) or of all.
 */
public record TornadoStatusPayload(boolean living, UUID id, double x, double y, double z, byte type, float strength, int height, boolean killAll, UUID id2, boolean demon) implements class_8710 {
    public static final class_8710.class_9154<TornadoStatusPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "tornado_status"));
    public static final class_9139<class_9129, TornadoStatusPayload> CODEC = class_9139.method_56438(TornadoStatusPayload::write, TornadoStatusPayload::new);

    private TornadoStatusPayload(class_9129 buf) {
        this(buf.readBoolean(), buf.method_10790(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readByte(), buf.readFloat(), buf.readInt(), buf.readBoolean(), buf.method_10790(), buf.readBoolean());
    }

    /**
     * Every field is written on every message, whatever living and killAll hold, so removal
     * messages still carry the position, type, strength and height.
     */
    private void write(class_9129 buf) {
        buf.writeBoolean(living);
        buf.method_10797(id);
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
        buf.writeByte(type);
        buf.writeFloat(strength);
        // height goes as a full four-byte int, while type is a single byte.
        buf.writeInt(height);
        buf.writeBoolean(killAll);
        buf.method_10797(id2);
        buf.writeBoolean(demon);
    }

    @Override
    public class_8710.class_9154<TornadoStatusPayload> method_56479() {
        return ID;
    }
}
