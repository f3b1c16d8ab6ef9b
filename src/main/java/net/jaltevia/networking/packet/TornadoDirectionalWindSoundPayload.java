/*
 * Sends a sound cue for the entity with the given int id: a volume, a pitch and two flags,
 * fourteen bytes in all (4 + 4 + 4 + 1 + 1). write emits them in record order and the private
 * constructor reads them back the same way. CODEC joins the pair under ID.
 */
package net.jaltevia.networking.packet;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Server to client: a wind or tear sound played at the tornado entity with this id.
 */
public record TornadoDirectionalWindSoundPayload(int id, float vol, float pitch, boolean tear, boolean tooClose) implements class_8710 {
    public static final class_8710.class_9154<TornadoDirectionalWindSoundPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "tornado_directional_wind_sound"));
    public static final class_9139<class_9129, TornadoDirectionalWindSoundPayload> CODEC = class_9139.method_56438(TornadoDirectionalWindSoundPayload::write, TornadoDirectionalWindSoundPayload::new);

    private TornadoDirectionalWindSoundPayload(class_9129 buf) {
        this(buf.readInt(), buf.readFloat(), buf.readFloat(), buf.readBoolean(), buf.readBoolean());
    }

    /**
     * The two booleans travel as separate bytes, not packed into bits.
     */
    private void write(class_9129 buf) {
        buf.writeInt(id);
        buf.writeFloat(vol);
        buf.writeFloat(pitch);
        buf.writeBoolean(tear);
        buf.writeBoolean(tooClose);
    }

    @Override
    public class_8710.class_9154<TornadoDirectionalWindSoundPayload> method_56479() {
        return ID;
    }
}
