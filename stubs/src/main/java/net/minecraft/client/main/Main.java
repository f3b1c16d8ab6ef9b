// Stand-in for Minecraft 1.21.8's client Main: boots the integrated game (server, overworld, player, client) and ticks it.
package net.minecraft.client.main;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.impl.networking.PayloadHub;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/**
 * The host's game: boot() makes a server with one overworld (flat: stone below y=63, a grass block
 * at y=63, air above), one player at spawn (0.5, 64, 0.5) and the client joined as that player,
 * and fires JOIN. tick(n) runs n game ticks: the server tick, payload delivery both ways, the
 * particles sent to the player, the client tick and a frame.
 */
public final class Main {
    /** The world folder: the system property jaltevia.world, else ./run/world. */
    public static Path worldDir() {
        String dir = System.getProperty("jaltevia.world");
        return Path.of(dir != null ? dir : "run/world").toAbsolutePath();
    }

    public final MinecraftServer server;
    public final class_3218 world;
    public final class_3222 player;
    public final class_310 client;
    public final class_3244 handler;
    public int ticks;
    public int payloadsToServer;
    public int payloadsToClient;
    private int particlesForwarded;

    private Main(MinecraftServer server, class_3222 player, class_3244 handler, class_310 client) {
        this.server = server;
        this.world = server.method_30002();
        this.player = player;
        this.handler = handler;
        this.client = client;
    }

    /**
     * In the game, the client starts a server and joins it over a connection. This boot instead
     * builds the server, overworld, player and client in one process, after making the world
     * folder and clearing the payload hub, seeds and entity ids.
     */
    public static Main boot() {
        Path dir = worldDir();
        try {
            Files.createDirectories(dir);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot make the world folder " + dir, e);
        }
        PayloadHub.clear();
        class_5819.Local.restartSeeds();
        class_1297.restartIds();
        MinecraftServer server = new MinecraftServer(dir, 0L);
        class_3218 world = server.method_30002();
        class_3222 player = new class_3222(world);
        player.method_5814(0.5, class_1937.GROUND_Y + 1, 0.5);
        class_3244 handler = server.method_3760().addPlayer(player);
        class_310 client = class_310.start(server, player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, ServerPlayNetworking.getSender(player), server);
        return new Main(server, player, handler, client);
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            this.server.tick();
            this.payloadsToServer += PayloadHub.deliverToServer(this.server, this.player);
            this.payloadsToClient += PayloadHub.deliverToClient(this.client, this.player);
            this.forwardParticles();
            this.client.tick();
            this.client.renderFrame();
            this.ticks++;
        }
    }

    // The particles the server sent to the player since the last tick reach the client.
    private void forwardParticles() {
        List<class_3218.ParticleSpawn> sent = this.world.particlesSent;
        int total = this.world.particlesSentTotal();
        // The game sends particles to the client as packets, but here they are copied from the
        // world's list. For example, with 8 spawns listed, a total of 10 and 7 already forwarded,
        // start is 8 - 3 = 5.
        int start = Math.max(0, sent.size() - (total - this.particlesForwarded));
        for (int i = start; i < sent.size(); i++) {
            class_3218.ParticleSpawn p = sent.get(i);
            if (p.viewer() != this.player) continue;
            this.client.addParticle(p.effect(), p.force(), p.force(), p.x(), p.y(), p.z(), p.count(), p.dx(), p.dy(), p.dz(), p.speed());
        }
        this.particlesForwarded = total;
    }

    /** Live entities of the server world by type id. */
    public Map<String, Integer> entityCounts() {
        Map<String, Integer> counts = new TreeMap<>();
        for (class_1297 e : this.world.entityList()) {
            counts.merge(typeName(e.method_5864()), 1, Integer::sum);
        }
        return counts;
    }

    static String typeName(class_1299<?> type) {
        class_2960 id = class_7923.field_41177 == null ? null : class_7923.field_41177.method_10221(type);
        return id != null ? id.toString() : String.valueOf(type);
    }

    public int particlesAlive() {
        return this.client.field_1713 == null ? 0 : this.client.field_1713.getParticles().size();
    }

    public String status() {
        class_3218 w = this.world;
        StringBuilder sb = new StringBuilder();
        sb.append("tick ").append(this.ticks)
                .append(" | time ").append(w.method_8510()).append(" day ").append(w.method_8532())
                .append(" | rain ").append(w.method_8419()).append(String.format(" (%.2f)", w.method_8430(1.0F)))
                .append(" thunder ").append(w.method_8546()).append(String.format(" (%.2f)", w.method_8478(1.0F)))
                .append(" | entities ").append(this.entityCounts())
                .append(" | chat ").append(this.player.messages.size())
                .append(" | payloads s2c ").append(this.payloadsToClient).append(" c2s ").append(this.payloadsToServer)
                .append(" | particles ").append(this.particlesAlive())
                .append(" | sounds ").append(w.sounds.size());
        return sb.toString();
    }

    /**
     * The game's main parses launcher options and opens a window. This one takes an optional tick
     * count, 20 when absent, and runs it headless in steps of at most 20, so 45 runs as 20, 20 and
     * 5.
     */
    public static void main(String[] args) {
        int n = args.length > 0 ? Integer.parseInt(args[0]) : 20;
        Main game = boot();
        System.out.println("[host] booted: overworld, player at " + game.player.method_23317() + ", " + game.player.method_23318() + ", " + game.player.method_23321()
                + ", world folder " + game.server.method_27050(class_5218.field_24188));
        int lastChat = 0;
        for (int done = 0; done < n; ) {
            int step = Math.min(20, n - done);
            game.tick(step);
            done += step;
            System.out.println("[host] " + game.status());
            List<class_1657.Message> messages = game.player.messages;
            for (int i = lastChat; i < messages.size(); i++) {
                System.out.println("[host]   chat: " + text(messages.get(i).text()));
            }
            lastChat = messages.size();
        }
        Map<String, Integer> payloadTypes = new TreeMap<>();
        for (PayloadHub.Delivery d : PayloadHub.deliveredToClient()) payloadTypes.merge("s2c " + d.payload().method_56479().comp_2242(), 1, Integer::sum);
        for (PayloadHub.Delivery d : PayloadHub.deliveredToServer()) payloadTypes.merge("c2s " + d.payload().method_56479().comp_2242(), 1, Integer::sum);
        Map<String, Integer> soundIds = new TreeMap<>();
        for (class_1937.PlayedSound s : game.world.sounds) soundIds.merge(String.valueOf(s.id()), 1, Integer::sum);
        System.out.println("[host] summary after " + game.ticks + " ticks: time " + game.world.method_8510() + ", day time " + game.world.method_8532()
                + ", raining " + game.world.method_8419() + ", thundering " + game.world.method_8546());
        System.out.println("[host]   entities " + game.entityCounts());
        System.out.println("[host]   chat messages " + game.player.messages.size() + ", particles alive " + game.particlesAlive()
                + ", particle spawns sent " + game.world.particlesSentTotal() + ", forced chunks " + game.world.method_17984().size());
        System.out.println("[host]   payloads delivered " + payloadTypes);
        System.out.println("[host]   sounds played " + soundIds);
    }

    static String text(class_2561 text) {
        if (text == null) return "null";
        String literal = text.method_54160();
        return literal != null ? literal : text.toString();
    }
}
