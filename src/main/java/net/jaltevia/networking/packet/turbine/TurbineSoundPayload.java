/*
 * Sends a class_2338 position and an off flag. The position goes through method_10807 and
 * method_10811, and the flag goes as one byte. write and the private constructor keep the same
 * order, and CODEC joins them under ID.
 */
package net.jaltevia.networking.packet.turbine;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Server to client: start or stop the turbine sound at pos.
 */
public record TurbineSoundPayload(class_2338 pos, boolean off) implements class_8710 {
    public static final class_8710.class_9154<TurbineSoundPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "turbine_sound"));
    public static final class_9139<class_9129, TurbineSoundPayload> CODEC = class_9139.method_56438(TurbineSoundPayload::write, TurbineSoundPayload::new);

    private TurbineSoundPayload(class_9129 buf) {
        this(buf.method_10811(), buf.readBoolean());
    }

    private void write(class_9129 buf) {
        buf.method_10807(pos);
        // The flag follows the position in both directions, so it is read second.
        buf.writeBoolean(off);
    }

    @Override
    public class_8710.class_9154<TurbineSoundPayload> method_56479() {
        return ID;
    }
}
