/*
 * Sends five funnel shape values, twelve bytes in all (1 + 2 + 1 + 4 + 4). write and the private
 * constructor list them in the same order, and CODEC joins them under ID.
 */
package net.jaltevia.networking.packet.custom_tornado;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Both ways: custom tornado funnel shape settings.
 */
public record CustomTornadoShapePayload(byte particleRadius, short funnelWidth, byte pointedness, float tightening, float scaling) implements class_8710 {
    public static final class_8710.class_9154<CustomTornadoShapePayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "custom_tornado_shape"));
    public static final class_9139<class_9129, CustomTornadoShapePayload> CODEC = class_9139.method_56438(CustomTornadoShapePayload::write, CustomTornadoShapePayload::new);

    private CustomTornadoShapePayload(class_9129 buf) {
        this(buf.readByte(), buf.readShort(), buf.readByte(), buf.readFloat(), buf.readFloat());
    }

    private void write(class_9129 buf) {
        // particleRadius and pointedness are signed bytes, so they go up to 127, and funnelWidth
        // is a short, so it goes up to 32767.
        buf.writeByte(particleRadius);
        buf.writeShort(funnelWidth);
        buf.writeByte(pointedness);
        // tightening and scaling share a type, so a swap would decode without error but with the
        // two values exchanged.
        buf.writeFloat(tightening);
        buf.writeFloat(scaling);
    }

    @Override
    public class_8710.class_9154<CustomTornadoShapePayload> method_56479() {
        return ID;
    }
}
