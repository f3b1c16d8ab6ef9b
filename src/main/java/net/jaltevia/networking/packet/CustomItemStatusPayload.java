/*
 * Sends a compound and a player UUID in either direction. The compound goes first and the UUID
 * second, both in write and in the reading constructor, and CODEC binds the pair under ID.
 */
package net.jaltevia.networking.packet;

import java.util.UUID;

import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Both ways: item status carried in a compound.
 */
public record CustomItemStatusPayload(class_2487 compound, UUID playerId) implements class_8710 {
    public static final class_8710.class_9154<CustomItemStatusPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "custom_item_status"));
    public static final class_9139<class_9129, CustomItemStatusPayload> CODEC = class_9139.method_56438(CustomItemStatusPayload::write, CustomItemStatusPayload::new);

    private CustomItemStatusPayload(class_9129 buf) {
        this(buf.method_10798(), buf.method_10790());
    }

    /**
     * Reordering these two calls without also reordering the constructor's reads would break
     * decoding.
     */
    private void write(class_9129 buf) {
        buf.method_10794(compound);
        buf.method_10797(playerId);
    }

    @Override
    public class_8710.class_9154<CustomItemStatusPayload> method_56479() {
        return ID;
    }
}
