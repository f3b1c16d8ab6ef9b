/*
 * Sends a player UUID, the sideways and forward input as floats, and a tornado UUID to the server.
 * write and the private constructor walk the four fields in the same order, and CODEC wraps both
 * under ID.
 */
package net.jaltevia.networking.packet;

import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Client to server: a player's movement input near a tornado.
 */
public record PlayerVelocityPayload(UUID id, float sideways, float forward, UUID tornadoId) implements class_8710 {
    public static final class_8710.class_9154<PlayerVelocityPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "player_velocity"));
    public static final class_9139<class_9129, PlayerVelocityPayload> CODEC = class_9139.method_56438(PlayerVelocityPayload::write, PlayerVelocityPayload::new);

    private PlayerVelocityPayload(class_9129 buf) {
        this(buf.method_10790(), buf.readFloat(), buf.readFloat(), buf.method_10790());
    }

    /**
     * The two UUIDs sit at the ends with the floats between them, and the constructor must keep
     * that same order.
     */
    private void write(class_9129 buf) {
        buf.method_10797(id);
        buf.writeFloat(sideways);
        buf.writeFloat(forward);
        buf.method_10797(tornadoId);
    }

    @Override
    public class_8710.class_9154<PlayerVelocityPayload> method_56479() {
        return ID;
    }
}
