/*
 * Sends a packed block position and a block state id as twelve bytes: an eight-byte long, then a
 * four-byte int. The private constructor that CODEC uses reads them back in that order.
 */
package net.jaltevia.networking.packet;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Server to client: a debris particle at a packed block position, with the raw block state id.
 */
public record DebrisParticlePayload(long pos, int id) implements class_8710 {
    public static final class_8710.class_9154<DebrisParticlePayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "debris_particle"));
    public static final class_9139<class_9129, DebrisParticlePayload> CODEC = class_9139.method_56438(DebrisParticlePayload::write, DebrisParticlePayload::new);

    private DebrisParticlePayload(class_9129 buf) {
        this(buf.readLong(), buf.readInt());
    }

    /**
     * pos stays packed as a long, and unpacking it is left to the receiver.
     */
    private void write(class_9129 buf) {
        buf.writeLong(pos);
        buf.writeInt(id);
    }

    @Override
    public class_8710.class_9154<DebrisParticlePayload> method_56479() {
        return ID;
    }
}
