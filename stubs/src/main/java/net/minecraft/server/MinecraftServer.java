// Stand-in for Minecraft 1.21.8's MinecraftServer: plain host state for the mod's code.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

/**
 * The integrated server: one overworld, the player manager, game rules, the tick count and the
 * run directory (the world folder holds what the mod saves). tick() fires START_SERVER_TICK, then
 * ticks each world and each player's network handler.
 */
public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324(this);
    private final class_1928 gameRules = new class_1928();
    private final class_8915 tickManager = new class_8915();
    private final Path worldDir;
    private int ticks;

    @SuppressWarnings("unchecked")
    public MinecraftServer(Path worldDir, long seed) {
        this.worldDir = worldDir;
        // As the game's Bootstrap: the items are loaded, so a block drops the block item made for it
        java.util.Objects.requireNonNull(net.minecraft.class_1802.field_8494);
        class_3218 overworld = new class_3218(this, new class_1937.HostProperties(), (class_5321<class_1937>) class_1937.field_25179, seed);
        this.worlds.put(overworld.method_27983(), overworld);
    }

    public void tick() {
        this.ticks++;
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        for (class_3218 world : this.worlds.values()) {
            world.method_18765(() -> true);
        }
        for (class_3222 player : this.playerManager.method_14571()) {
            if (player.field_13987 != null) player.field_13987.method_18784();
        }
    }

    public Iterable<class_3218> method_3738() { return this.worlds.values(); } // getWorlds
    public class_3324 method_3760() { return this.playerManager; } // getPlayerManager
    public class_1928 method_3767() { return this.gameRules; } // getGameRules
    public int method_3780() { return this.ticks; } // getTicks
    public Path method_27050(class_5218 arg0) { // getSavePath
        return this.worldDir.resolve(arg0.method_27423()).normalize();
    }
    public class_3218 method_30002() { return this.worlds.values().iterator().next(); } // getOverworld
    public class_8915 method_54833() { return this.tickManager; } // getTickManager
    public Path getRunDirectory() { return this.worldDir; }
}
