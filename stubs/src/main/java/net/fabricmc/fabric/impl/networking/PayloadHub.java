// Stand-in for Fabric API's play networking: receivers per payload id and the queues between server and client.
package net.fabricmc.fabric.impl.networking;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

/**
 * Sent payloads are round-tripped through their codec at once and queued. The host drains the
 * queues: its client each tick with deliverToClient, its server with deliverToServer. What was
 * delivered is kept (the last MAX_KEPT of each side) for a run to read.
 */
public final class PayloadHub {
    public static final int MAX_KEPT = 10000;

    public record Delivery(class_3222 player, class_8710 payload) {
    }

    private static final Map<class_8710.class_9154<?>, ServerPlayNetworking.PlayPayloadHandler<?>> SERVER_RECEIVERS = new LinkedHashMap<>();
    private static final Map<class_8710.class_9154<?>, ClientPlayNetworking.PlayPayloadHandler<?>> CLIENT_RECEIVERS = new LinkedHashMap<>();
    // S2C payloads per target player, in the order sent
    private static final Map<class_3222, ArrayDeque<class_8710>> TO_CLIENT = new LinkedHashMap<>();
    private static final ArrayDeque<class_8710> TO_SERVER = new ArrayDeque<>();
    private static final ArrayDeque<Delivery> DELIVERED_TO_CLIENT = new ArrayDeque<>();
    private static final ArrayDeque<Delivery> DELIVERED_TO_SERVER = new ArrayDeque<>();

    private PayloadHub() {
    }

    public static synchronized boolean registerServerReceiver(class_8710.class_9154<?> id, ServerPlayNetworking.PlayPayloadHandler<?> handler) {
        if (SERVER_RECEIVERS.containsKey(id)) return false;
        SERVER_RECEIVERS.put(id, handler);
        return true;
    }

    public static synchronized boolean registerClientReceiver(class_8710.class_9154<?> id, ClientPlayNetworking.PlayPayloadHandler<?> handler) {
        if (CLIENT_RECEIVERS.containsKey(id)) return false;
        CLIENT_RECEIVERS.put(id, handler);
        return true;
    }

    public static synchronized ServerPlayNetworking.PlayPayloadHandler<?> getServerReceiver(class_8710.class_9154<?> id) {
        return SERVER_RECEIVERS.get(id);
    }

    public static synchronized ClientPlayNetworking.PlayPayloadHandler<?> getClientReceiver(class_8710.class_9154<?> id) {
        return CLIENT_RECEIVERS.get(id);
    }

    public static void sendToClient(class_3222 player, class_8710 payload) {
        class_8710 received = PayloadTypeRegistryImpl.PLAY_S2C.roundTrip(payload);
        synchronized (PayloadHub.class) {
            TO_CLIENT.computeIfAbsent(player, p -> new ArrayDeque<>()).add(received);
        }
    }

    public static void sendToServer(class_8710 payload) {
        class_8710 received = PayloadTypeRegistryImpl.PLAY_C2S.roundTrip(payload);
        synchronized (PayloadHub.class) {
            TO_SERVER.add(received);
        }
    }

    /**
     * Hands the payloads queued for the given server player to the client receivers, in order;
     * a payload without a receiver is dropped. Returns how many were delivered.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int deliverToClient(class_310 client, class_3222 player) {
        ArrayDeque<class_8710> queue;
        synchronized (PayloadHub.class) {
            queue = TO_CLIENT.remove(player);
        }
        if (queue == null) return 0;
        ClientPlayNetworking.Context context = new ClientContext(client);
        int delivered = 0;
        for (class_8710 payload : queue) {
            ClientPlayNetworking.PlayPayloadHandler handler = getClientReceiver(payload.method_56479());
            if (handler == null) continue;
            keep(DELIVERED_TO_CLIENT, new Delivery(player, payload));
            handler.receive(payload, context);
            delivered++;
        }
        return delivered;
    }

    /**
     * Hands the C2S payloads sent so far to the server receivers as coming from the given player;
     * a payload without a receiver is dropped. Returns how many were delivered.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int deliverToServer(MinecraftServer server, class_3222 player) {
        List<class_8710> queue;
        synchronized (PayloadHub.class) {
            queue = new ArrayList<>(TO_SERVER);
            TO_SERVER.clear();
        }
        ServerPlayNetworking.Context context = new ServerContext(server, player);
        int delivered = 0;
        for (class_8710 payload : queue) {
            ServerPlayNetworking.PlayPayloadHandler handler = getServerReceiver(payload.method_56479());
            if (handler == null) continue;
            keep(DELIVERED_TO_SERVER, new Delivery(player, payload));
            handler.receive(payload, context);
            delivered++;
        }
        return delivered;
    }

    // payloads still waiting for the given player's client
    public static synchronized List<class_8710> pendingForClient(class_3222 player) {
        ArrayDeque<class_8710> queue = TO_CLIENT.get(player);
        return queue == null ? List.of() : List.copyOf(queue);
    }

    public static synchronized List<class_8710> pendingForServer() {
        return List.copyOf(TO_SERVER);
    }

    public static synchronized List<Delivery> deliveredToClient() {
        return List.copyOf(DELIVERED_TO_CLIENT);
    }

    public static synchronized List<Delivery> deliveredToServer() {
        return List.copyOf(DELIVERED_TO_SERVER);
    }

    // forgets queued payloads of a player who left
    public static synchronized void forget(class_3222 player) {
        TO_CLIENT.remove(player);
    }

    // empties the queues and the delivered lists; receivers and codecs stay
    public static synchronized void clear() {
        TO_CLIENT.clear();
        TO_SERVER.clear();
        DELIVERED_TO_CLIENT.clear();
        DELIVERED_TO_SERVER.clear();
    }

    private static synchronized void keep(ArrayDeque<Delivery> list, Delivery delivery) {
        list.add(delivery);
        while (list.size() > MAX_KEPT) list.removeFirst();
    }

    private record ServerContext(MinecraftServer server, class_3222 player) implements ServerPlayNetworking.Context {
        @Override
        public PacketSender responseSender() {
            return ServerPlayNetworking.getSender(player);
        }
    }

    private record ClientContext(class_310 client) implements ClientPlayNetworking.Context {
        @Override
        public class_746 player() {
            return client.field_1724;
        }

        @Override
        public PacketSender responseSender() {
            return ClientPlayNetworking::send;
        }
    }
}
