/*
 * Sends a particle count byte and four float size increases, seventeen bytes in all (1 + 4 × 4).
 * The private constructor reads them in write's order, and CODEC binds both under ID.
 */
package net.jaltevia.networking.packet.custom_tornado;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Both ways: custom tornado particle count and size increases.
 */
public record CustomTornadoParticlesPayload(byte particleCount, float baseInc, float bottomInc, float midInc, float topInc) implements class_8710 {
    public static final class_8710.class_9154<CustomTornadoParticlesPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "custom_tornado_particles"));
    public static final class_9139<class_9129, CustomTornadoParticlesPayload> CODEC = class_9139.method_56438(CustomTornadoParticlesPayload::write, CustomTornadoParticlesPayload::new);

    private CustomTornadoParticlesPayload(class_9129 buf) {
        this(buf.readByte(), buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readFloat());
    }

    private void write(class_9129 buf) {
        // particleCount is a signed byte, so counts above 127 do not fit.
        buf.writeByte(particleCount);
        // The four floats go base, bottom, mid, top. Since all four share one type, swapping any
        // two would decode without error but with the values exchanged.
        buf.writeFloat(baseInc);
        buf.writeFloat(bottomInc);
        buf.writeFloat(midInc);
        buf.writeFloat(topInc);
    }

    @Override
    public class_8710.class_9154<CustomTornadoParticlesPayload> method_56479() {
        return ID;
    }
}
