/*
 * Sends three byte settings and a float spawn percentage, seven bytes in all (1 + 4 + 1 + 1). The
 * private constructor reads them in write's order, and CODEC binds the pair under ID.
 */
package net.jaltevia.networking.packet.custom_tornado;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Both ways: custom tornado spawning settings and the alt switch type.
 */
public record CustomTornadoSpawningPayload(byte weatherEventType, float spawnPercent, byte biomeLock, byte switchType) implements class_8710 {
    public static final class_8710.class_9154<CustomTornadoSpawningPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "custom_tornado_spawning"));
    public static final class_9139<class_9129, CustomTornadoSpawningPayload> CODEC = class_9139.method_56438(CustomTornadoSpawningPayload::write, CustomTornadoSpawningPayload::new);

    private CustomTornadoSpawningPayload(class_9129 buf) {
        this(buf.readByte(), buf.readFloat(), buf.readByte(), buf.readByte());
    }

    private void write(class_9129 buf) {
        buf.writeByte(weatherEventType);
        buf.writeFloat(spawnPercent);
        // biomeLock and switchType are both bytes, so their order here must match the
        // constructor's exactly, because a swap would decode without any error.
        buf.writeByte(biomeLock);
        buf.writeByte(switchType);
    }

    @Override
    public class_8710.class_9154<CustomTornadoSpawningPayload> method_56479() {
        return ID;
    }
}
