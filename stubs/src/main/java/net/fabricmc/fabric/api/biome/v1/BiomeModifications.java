// Stand-in for Fabric API's BiomeModifications: keeps the spawn entries added to selected biomes.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1299;
import net.minecraft.class_1311;

public final class BiomeModifications {
    private static final List<Spawn> SPAWNS = new ArrayList<>();

    private BiomeModifications() {
    }

    public record Spawn(Predicate<BiomeSelectionContext> selector, class_1311 spawnGroup, class_1299<?> entityType, int weight, int minGroupSize, int maxGroupSize) {
    }

    public static void addSpawn(Predicate<BiomeSelectionContext> selector, class_1311 spawnGroup, class_1299<?> entityType, int weight, int minGroupSize, int maxGroupSize) {
        SPAWNS.add(new Spawn(selector, spawnGroup, entityType, weight, minGroupSize, maxGroupSize));
    }

    // stand-in: the spawn entries whose selector accepts the biome, for the host's spawning
    public static List<Spawn> getSpawns(BiomeSelectionContext biome) {
        List<Spawn> selected = new ArrayList<>();
        for (Spawn spawn : SPAWNS) {
            if (spawn.selector().test(biome)) selected.add(spawn);
        }
        return selected;
    }
}
