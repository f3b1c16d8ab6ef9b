/*
 * Sends a debris entity's int id and all three velocity components, twenty-eight bytes in all (4 +
 * 8 × 3). write and the private constructor keep the same order, and CODEC joins them under ID.
 */
package net.jaltevia.networking.packet.debris;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Server to client: the velocity of a debris entity.
 */
public record DebrisVelocityPayload(int id, double velX, double velY, double velZ) implements class_8710 {
    public static final class_8710.class_9154<DebrisVelocityPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "debris_velocity"));
    public static final class_9139<class_9129, DebrisVelocityPayload> CODEC = class_9139.method_56438(DebrisVelocityPayload::write, DebrisVelocityPayload::new);

    private DebrisVelocityPayload(class_9129 buf) {
        // Unlike the item entity velocity payload, this one carries Y as well.
        this(buf.readInt(), buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    private void write(class_9129 buf) {
        buf.writeInt(id);
        buf.writeDouble(velX);
        buf.writeDouble(velY);
        buf.writeDouble(velZ);
    }

    @Override
    public class_8710.class_9154<DebrisVelocityPayload> method_56479() {
        return ID;
    }
}
