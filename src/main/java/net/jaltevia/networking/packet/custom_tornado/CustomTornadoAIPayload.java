/*
 * Carries the custom tornado behaviour settings as eight fixed-width fields, thirteen bytes in all
 * (2 + 1 + 2 + 1 + 4 + 1 + 1 + 1). The private constructor reads them in write's order, and CODEC
 * pairs the two under ID.
 */
package net.jaltevia.networking.packet.custom_tornado;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Both ways: custom tornado behaviour settings; spawn asks the server for a test tornado.
 */
public record CustomTornadoAIPayload(short speed, byte ripType, short time, byte pullType, float dispellerResistance, byte destructionOverride, boolean chase, boolean spawn) implements class_8710 {
    public static final class_8710.class_9154<CustomTornadoAIPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "custom_tornado_ai"));
    public static final class_9139<class_9129, CustomTornadoAIPayload> CODEC = class_9139.method_56438(CustomTornadoAIPayload::write, CustomTornadoAIPayload::new);

    private CustomTornadoAIPayload(class_9129 buf) {
        this(buf.readShort(), buf.readByte(), buf.readShort(), buf.readByte(), buf.readFloat(), buf.readByte(), buf.readBoolean(), buf.readBoolean());
    }

    /**
     * speed and time are shorts and the type fields are bytes, so values outside their signed
     * ranges cannot be sent.
     */
    private void write(class_9129 buf) {
        buf.writeShort(speed);
        buf.writeByte(ripType);
        buf.writeShort(time);
        buf.writeByte(pullType);
        buf.writeFloat(dispellerResistance);
        buf.writeByte(destructionOverride);
        buf.writeBoolean(chase);
        // spawn is written last and read last.
        buf.writeBoolean(spawn);
    }

    @Override
    public class_8710.class_9154<CustomTornadoAIPayload> method_56479() {
        return ID;
    }
}
