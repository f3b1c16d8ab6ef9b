/*
 * Sends an int entity id plus X and Z velocities, twenty bytes in all (4 + 8 + 8). Only the
 * horizontal parts travel, since the payload has no Y component. The reading constructor mirrors
 * write's order, and CODEC joins the two.
 */
package net.jaltevia.networking.packet;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Server to client: horizontal wind velocity of an item entity.
 */
public record ItemEntityVelocityPayload(int id, double velX, double velZ) implements class_8710 {
    public static final class_8710.class_9154<ItemEntityVelocityPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "item_entity_velocity"));
    public static final class_9139<class_9129, ItemEntityVelocityPayload> CODEC = class_9139.method_56438(ItemEntityVelocityPayload::write, ItemEntityVelocityPayload::new);

    /**
     * Reads an int, then a double, then a double, matching write one for one.
     */
    private ItemEntityVelocityPayload(class_9129 buf) {
        this(buf.readInt(), buf.readDouble(), buf.readDouble());
    }

    private void write(class_9129 buf) {
        buf.writeInt(id);
        buf.writeDouble(velX);
        buf.writeDouble(velZ);
    }

    @Override
    public class_8710.class_9154<ItemEntityVelocityPayload> method_56479() {
        return ID;
    }
}
