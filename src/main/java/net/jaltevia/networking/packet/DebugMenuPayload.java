/*
 * Sends one action byte and a player UUID to the server. write encodes them and the private
 * constructor decodes them in the same order, with CODEC joining the two under ID.
 */
package net.jaltevia.networking.packet;

import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Client to server: a debug menu action.
 */
public record DebugMenuPayload(byte info, UUID playerID) implements class_8710 {
    public static final class_8710.class_9154<DebugMenuPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "debug_menu"));
    public static final class_9139<class_9129, DebugMenuPayload> CODEC = class_9139.method_56438(DebugMenuPayload::write, DebugMenuPayload::new);

    private DebugMenuPayload(class_9129 buf) {
        this(buf.readByte(), buf.method_10790());
    }

    /**
     * info is a byte, so only values from -128 to 127 fit.
     */
    private void write(class_9129 buf) {
        buf.writeByte(info);
        buf.method_10797(playerID);
    }

    @Override
    public class_8710.class_9154<DebugMenuPayload> method_56479() {
        return ID;
    }
}
