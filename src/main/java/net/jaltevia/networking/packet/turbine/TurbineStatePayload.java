/*
 * Sends a turbine's requested state byte and block position in a custom packet. CODEC pairs write
 * with the private buffer constructor, so both must handle the byte and the position in the same
 * order.
 */
package net.jaltevia.networking.packet.turbine;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Client to server: the range (0-2) of the turbine at pos, anything else turns it off.
 */
public record TurbineStatePayload(byte state, class_2338 pos) implements class_8710 {
    public static final class_8710.class_9154<TurbineStatePayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "turbine_state"));
    public static final class_9139<class_9129, TurbineStatePayload> CODEC = class_9139.method_56438(TurbineStatePayload::write, TurbineStatePayload::new);

    /**
     * Reads in the order write emits: the state byte first, then the position.
     */
    private TurbineStatePayload(class_9129 buf) {
        this(buf.readByte(), buf.method_10811());
    }

    private void write(class_9129 buf) {
        buf.writeByte(state);
        buf.method_10807(pos);
    }

    @Override
    public class_8710.class_9154<TurbineStatePayload> method_56479() {
        return ID;
    }
}
