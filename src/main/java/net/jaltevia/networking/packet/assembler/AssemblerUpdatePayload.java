/*
 * Sends an assembler's packed position, an activate flag and three byte offsets, twelve bytes in
 * all (8 + 1 + 1 + 1 + 1). write and the private constructor handle them in the same order, and
 * CODEC binds both under ID.
 */
package net.jaltevia.networking.packet.assembler;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Client to server: an assembler at a packed block position, its state and offsets.
 */
public record AssemblerUpdatePayload(long pos, boolean activate, byte oX, byte oY, byte oZ) implements class_8710 {
    public static final class_8710.class_9154<AssemblerUpdatePayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "assembler_update"));
    public static final class_9139<class_9129, AssemblerUpdatePayload> CODEC = class_9139.method_56438(AssemblerUpdatePayload::write, AssemblerUpdatePayload::new);

    private AssemblerUpdatePayload(class_9129 buf) {
        this(buf.readLong(), buf.readBoolean(), buf.readByte(), buf.readByte(), buf.readByte());
    }

    private void write(class_9129 buf) {
        buf.writeLong(pos);
        buf.writeBoolean(activate);
        // Each offset is a signed byte, so only -128 to 127 fits on each axis.
        buf.writeByte(oX);
        buf.writeByte(oY);
        buf.writeByte(oZ);
    }

    @Override
    public class_8710.class_9154<AssemblerUpdatePayload> method_56479() {
        return ID;
    }
}
