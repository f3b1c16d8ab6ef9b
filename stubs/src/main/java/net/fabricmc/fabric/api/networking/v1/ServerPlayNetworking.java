// Stand-in for Fabric API's ServerPlayNetworking: server receivers of C2S payloads, and sending S2C payloads to a player's client.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.impl.networking.PayloadHub;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {
    }

    // false, and the first receiver kept, when the id already has one (as in Fabric)
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return PayloadHub.registerServerReceiver(type, handler);
    }

    /**
     * Encodes the payload with its S2C codec into a buffer, decodes it back and queues the copy
     * for the player's client, which the host's client drains each tick.
     */
    public static void send(class_3222 player, class_8710 payload) {
        PayloadHub.sendToClient(player, payload);
    }

    public static PacketSender getSender(class_3222 player) {
        return payload -> send(player, payload);
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        MinecraftServer server();

        class_3222 player();

        PacketSender responseSender();
    }
}
