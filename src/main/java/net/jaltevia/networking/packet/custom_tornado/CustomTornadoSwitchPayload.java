/*
 * Sends a single flag as one byte on the wire. write puts it and the private constructor reads it
 * back, with CODEC joining the two under ID.
 */
package net.jaltevia.networking.packet.custom_tornado;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Server to client: whether the alt custom tornado is in use.
 */
public record CustomTornadoSwitchPayload(boolean alt) implements class_8710 {
    /**
     * Both sides identify the payload by this id, so its namespace and path must match on client
     * and server.
     */
    public static final class_8710.class_9154<CustomTornadoSwitchPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "custom_tornado_switch"));
    public static final class_9139<class_9129, CustomTornadoSwitchPayload> CODEC = class_9139.method_56438(CustomTornadoSwitchPayload::write, CustomTornadoSwitchPayload::new);

    private CustomTornadoSwitchPayload(class_9129 buf) {
        this(buf.readBoolean());
    }

    private void write(class_9129 buf) {
        buf.writeBoolean(alt);
    }

    @Override
    public class_8710.class_9154<CustomTornadoSwitchPayload> method_56479() {
        return ID;
    }
}
