// Stand-in for Fabric API's payload type registry: one map of codecs per direction.
package net.fabricmc.fabric.impl.networking;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistryImpl implements PayloadTypeRegistry<class_9129> {
    /**
     * Only the play registries exist here; Fabric also has configuration-phase registries for both
     * directions.
     */
    public static final PayloadTypeRegistryImpl PLAY_S2C = new PayloadTypeRegistryImpl("play S2C");
    public static final PayloadTypeRegistryImpl PLAY_C2S = new PayloadTypeRegistryImpl("play C2S");

    private final String name;
    private final Map<class_8710.class_9154<?>, class_9139<? super class_9129, ?>> codecs = new LinkedHashMap<>();

    private PayloadTypeRegistryImpl(String name) {
        this.name = name;
    }

    @Override
    public synchronized <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
        if (codecs.containsKey(id)) {
            throw new IllegalArgumentException("Packet type " + id.comp_2242() + " is already registered in " + name);
        }
        codecs.put(id, codec);
    }

    public synchronized class_9139<? super class_9129, ?> get(class_8710.class_9154<?> id) {
        return codecs.get(id);
    }

    /**
     * What the other side receives: the payload written into a fresh buffer by its codec and read
     * back by the same codec.
     */
    @SuppressWarnings("unchecked")
    public class_8710 roundTrip(class_8710 payload) {
        class_9139<? super class_9129, class_8710> codec = (class_9139<? super class_9129, class_8710>) get(payload.method_56479());
        if (codec == null) {
            throw new IllegalArgumentException("Payload type " + payload.method_56479().comp_2242() + " is not registered in " + name);
        }
        // The payload is encoded into and decoded from a fresh in-memory buffer with no connection
        // between, unlike Fabric, where the bytes cross the network.
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        return codec.decode(buf);
    }
}
