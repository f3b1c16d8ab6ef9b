/*
 * Encodes a storm cluster's status as a fixed sequence of eight fields. CODEC pairs write with the
 * private reading constructor, which must take the fields in exactly the order write emits them.
 * Swapping one pair would shift every later field.
 */
package net.jaltevia.networking.packet;

import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Server to client: a live storm cluster's state, or the removal of one (id2) or of all.
 */
public record ClusterStatusPayload(boolean living, UUID id, double x, double y, double z, float strength, boolean killAll, UUID id2) implements class_8710 {
    public static final class_8710.class_9154<ClusterStatusPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "cluster_status"));
    public static final class_9139<class_9129, ClusterStatusPayload> CODEC = class_9139.method_56438(ClusterStatusPayload::write, ClusterStatusPayload::new);

    private ClusterStatusPayload(class_9129 buf) {
        this(buf.readBoolean(), buf.method_10790(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readFloat(), buf.readBoolean(), buf.method_10790());
    }

    /**
     * Both UUIDs and the position are written on every message, whatever living and killAll hold,
     * so a removal message still carries them.
     */
    private void write(class_9129 buf) {
        buf.writeBoolean(living);
        buf.method_10797(id);
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
        buf.writeFloat(strength);
        buf.writeBoolean(killAll);
        buf.method_10797(id2);
    }

    @Override
    public class_8710.class_9154<ClusterStatusPayload> method_56479() {
        return ID;
    }
}
