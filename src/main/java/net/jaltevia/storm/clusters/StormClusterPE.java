/*
 * Holds one storm cluster's position, strength and identity, and on each tick emits
 * STORM_CLOUD_PARTICLE particles scattered around that position through
 * Utils.forceImportantParticles. The constructor derives blockPos and chunkPos from the position
 * once, so those getters keep reporting the construction coordinates. spawnCluster registers the
 * instance in Global.activeClusters, while killStorm only raises the removed flag that callers
 * read through isRemoved.
 */
package net.jaltevia.storm.clusters;

import java.util.UUID;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_5819;
import net.jaltevia.global.Global;
import net.jaltevia.help.BP;
import net.jaltevia.help.Utils;
import net.jaltevia.registry.WCParticles;

/**
 * A storm cluster. It counts its own age and emits cloud particles around its position until
 * killStorm flags it removed.
 */
public class StormClusterPE {
    private final class_3218 world;
    private class_243 pos;
    private float clusterStrength;
    public int age = 0;
    private class_1923 chunkPos;
    private class_2338.class_2339 blockPos;
    private boolean removed = false;
    private final class_5819 random;
    private final UUID uuid;

    /**
     * Arguments arrive in x, z, y order but pos is built as (x, y, z), so callers must pass the
     * height last.
     */
    public StormClusterPE(class_3218 world, int x, int z, int y) {
        this.world = world;
        this.pos = new class_243(x, y, z);
        this.blockPos = BP.of(pos).method_25503();
        this.clusterStrength = 0.0f;
        this.chunkPos = new class_1923(this.blockPos.method_10062());
        this.random = world.method_8409();
        this.uuid = UUID.randomUUID();
        this.clusterStrength = 0.0f;
    }

    public void setStrength(float str) {
        this.clusterStrength = str;
    }

    public void spawnCluster() {
        Global.activeClusters.add(this);
    }

    public void tick() {
        ++age;
        // Strength above 0.5 emits on every tick; weaker clusters emit only when a random draw
        // falls below strength plus 0.1, so a strength of 0.2 compares the draw against 0.3.
        if (this.getStrength() > 0.5f || random.method_43057() < this.getCloudDensity()) {
            // Strong clusters (strength above 0.7) emit two particles per tick and all others emit
            // one.
            for (int cloudCount = 0; cloudCount < (this.isStrong() ? 2 : 1); ++cloudCount) {
                // Each horizontal offset is the difference of two method_43048(64) draws, which
                // spreads the particles on both sides of the cluster; the height stays at pos's y.
                Utils.forceImportantParticles(this.world, WCParticles.STORM_CLOUD_PARTICLE, this.pos.field_1352 + (double)random.method_43048(64) - (double)random.method_43048(64), this.pos.field_1351, this.pos.field_1350 + (double)random.method_43048(64) - (double)random.method_43048(64), 0, 0.0, -1.0, 0.0, 100.0);
            }
        }
    }

    public float getCloudDensity() {
        return this.getStrength() + 0.1f;
    }

    public boolean isStrong() {
        return this.getStrength() > 0.7f;
    }

    public boolean isWithinRadius(class_2338 pos) {
        // 16384 is 128 squared, so this is a 128-block radius test done on squared distance
        // without a square root.
        return Utils.squaredDistanceTo(this.getBlockPos(), pos) < 16384.0;
    }

    public class_1923 getChunkPos() {
        return this.chunkPos;
    }

    public boolean isRemoved() {
        return this.removed;
    }

    public class_3218 getWorld() {
        return this.world;
    }

    public class_2338 getBlockPos() {
        return this.blockPos;
    }

    public class_243 getPos() {
        return this.pos;
    }

    public UUID getId() {
        return this.uuid;
    }

    public float getStrength() {
        return this.clusterStrength;
    }

    public void killStorm() {
        this.removed = true;
    }
}
