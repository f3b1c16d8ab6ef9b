package net.jaltevia.global;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.jaltevia.storm.sound.StormSoundManager;

/**
 * Holds a StormSoundManager for each player in the server world, by player UUID.
 */
public class GlobalSoundManager implements IGlobal {
    private final class_3218 world;
    private final Map<UUID, StormSoundManager> managers = new HashMap<>();

    public GlobalSoundManager(class_3218 world) {
        this.world = world;
    }

    @Override
    public class_1937 getWorld() {
        return this.world;
    }

    /**
     * The player's manager, created on first use. Null for a player outside this world.
     */
    public StormSoundManager get(class_1657 player) {
        if (player == null || player.method_37908() != this.world) {
            return null;
        }
        return this.managers.computeIfAbsent(player.method_5667(), id -> new StormSoundManager());
    }

    /**
     * Drops the managers of players who are no longer in the world.
     */
    public void update() {
        this.managers.keySet().removeIf(id -> this.world.method_18470(id) == null);
    }
}
