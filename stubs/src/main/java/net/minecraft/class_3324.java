// Stand-in for Minecraft 1.21.8's PlayerManager (class_3324): plain host state for the mod's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3324 {
    /** A vanilla packet sent to players (sendToAll / sendToDimension); the client mirror may read them. */
    public record SentPacket(class_2596<?> packet, class_5321<?> dimension) { }
    private final net.minecraft.server.MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();
    public final List<SentPacket> sent = new ArrayList<>();
    public class_3324(net.minecraft.server.MinecraftServer server) { this.server = server; }
    public int method_14568() { return 10; } // getViewDistance
    public java.util.List<class_3222> method_14571() { return this.players; } // getPlayerList
    public void method_14581(class_2596 arg0) { this.keep(new SentPacket(arg0, null)); } // sendToAll
    public void method_14589(class_2596 arg0, class_5321 arg1) { this.keep(new SentPacket(arg0, arg1)); } // sendToDimension
    private void keep(SentPacket p) {
        this.sent.add(p);
        if (this.sent.size() > 10000) this.sent.remove(0);
    }
    /** Host: a player joins (the world gets the entity, the handler is made). */
    public class_3244 addPlayer(class_3222 player) {
        class_3244 handler = new class_3244(this.server, player);
        this.players.add(player);
        player.method_51469().method_8649(player);
        return handler;
    }
    /** Host: a player leaves (fires Fabric's DISCONNECT). */
    public void removePlayer(class_3222 player) {
        net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, this.server);
        this.players.remove(player);
        player.method_51469().removeEntity(player);
    }
}
