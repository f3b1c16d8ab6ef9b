// Stand-in for Fabric API's ClientPlayNetworking: client receivers of S2C payloads, and sending C2S payloads to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.impl.networking.PayloadHub;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private ClientPlayNetworking() {
    }

    // false, and the first receiver kept, when the id already has one (as in Fabric)
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return PayloadHub.registerClientReceiver(type, handler);
    }

    /**
     * Encodes the payload with its C2S codec into a buffer, decodes it back and queues the copy
     * for the server, which the host drains.
     */
    public static void send(class_8710 payload) {
        PayloadHub.sendToServer(payload);
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_310 client();

        class_746 player();

        PacketSender responseSender();
    }
}
