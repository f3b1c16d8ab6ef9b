/*
 * Carries a one-byte type and a string from client to server. The private constructor reads the
 * fields in the same order that write puts them, and CODEC ties the two together, so any change to
 * the order must be made in both places at once.
 */
package net.jaltevia.networking.packet;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Client to server: a typed message.
 */
public record C2SGlobalCommunicationPayload(byte type, String message) implements class_8710 {
    /**
     * The id path must not be reused by any other payload.
     */
    public static final class_8710.class_9154<C2SGlobalCommunicationPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "c2s_global_communication"));
    public static final class_9139<class_9129, C2SGlobalCommunicationPayload> CODEC = class_9139.method_56438(C2SGlobalCommunicationPayload::write, C2SGlobalCommunicationPayload::new);

    private C2SGlobalCommunicationPayload(class_9129 buf) {
        this(buf.readByte(), buf.method_19772());
    }

    private void write(class_9129 buf) {
        buf.writeByte(type);
        buf.method_10814(message);
    }

    @Override
    public class_8710.class_9154<C2SGlobalCommunicationPayload> method_56479() {
        return ID;
    }
}
