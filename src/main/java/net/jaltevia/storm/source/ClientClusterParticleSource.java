/*
 * Gives particles a client-side view of a storm cluster, supplying its emitter position and
 * strength. State lives in the shared map ClientGlobal.activeClusterSources: a source reports
 * itself removed as soon as its id is absent from that map, and updateSource copies position and
 * strength from whatever entry is stored under that id. A new instance reuses the cloud rotator of
 * an existing entry with the same id, so rotation state carries over when an entry is replaced.
 * Tornado-specific queries return fixed defaults.
 */
package net.jaltevia.storm.source;

import java.util.Optional;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.particle.StormParticle;
import net.jaltevia.particle.rotator.StormCloudParticleRotator;
import net.jaltevia.particle.rotator.base.StormParticleRotator;
import net.jaltevia.storm.TornadoStats;

@Environment(EnvType.CLIENT)
/**
 * A simpler particle source for the client
 */
public class ClientClusterParticleSource implements TornadoParticleSource {
    private class_243 emitter;
    private final UUID id;
    private float strength;
    /**
     * Every constructor branch fills this, so it is always present for this class, and
     * getCloudRotator returns empty only for other source types.
     */
    private final Optional<StormParticleRotator> cloudRotator;

    public ClientClusterParticleSource(UUID id, class_243 pos, float str) {
        this.emitter = pos;
        this.id = id;
        this.strength = str;
        if (ClientGlobal.activeClusterSources.containsKey(id)) {
            TornadoParticleSource source = ClientGlobal.activeClusterSources.get(id);
            if (((ClientClusterParticleSource) source).cloudRotator.isPresent()) {
                this.cloudRotator = ((ClientClusterParticleSource) source).cloudRotator;
            } else {
                this.cloudRotator = Optional.of(new StormCloudParticleRotator(this));
            }
        } else {
            this.cloudRotator = Optional.of(new StormCloudParticleRotator(this));
        }
    }

    public void updateSource() {
        if (!this.isRemoved()) {
            // The stored entry may be a newer instance with the same id, so this pulls its current
            // values into this one.
            TornadoParticleSource source = ClientGlobal.activeClusterSources.get(this.id);
            if (source != null) {
                this.emitter = source.getEmitter();
                this.strength = source.getStrength();
            }
        }
    }

    public static TornadoParticleSource getFor(StormParticle particle) {
        // Returns the nearest cluster within 128 of the particle, or null when none is found or
        // the found one has already left the map.
        TornadoParticleSource source = ClientGlobal.getClosestCluster(particle.getX(), particle.getY(), particle.getZ(), 128);
        if (source != null && !source.isRemoved()) {
            return source;
        }
        return null;
    }

    public static Optional<StormParticleRotator> getCloudRotator(TornadoParticleSource source) {
        if (!(source instanceof ClientClusterParticleSource)) return Optional.empty();
        return ((ClientClusterParticleSource) source).cloudRotator;
    }

    @Override
    public UUID getUuid() {
        return this.id;
    }

    @Override
    public class_243 getEmitter() {
        return this.emitter;
    }

    @Override
    public boolean isRemoved() {
        return !ClientGlobal.activeClusterSources.containsKey(this.id);
    }

    @Override
    public int getCloudY() {
        // The emitter coordinate from method_10214 is truncated toward zero, for example 140.7
        // becomes 140.
        return (int) this.emitter.method_10214();
    }

    @Override
    public TornadoStats getStats() {
        // Clusters carry no stats, so callers receive null here.
        return null;
    }

    @Override
    public boolean isDestructiveStorm() {
        return false;
    }

    @Override
    public boolean isSpout() {
        return false;
    }

    @Override
    public byte getTornadoType() {
        return 0;
    }

    @Override
    public float getStrength() {
        return this.strength;
    }

    @Override
    public int getPullRadius() {
        return 0;
    }

    @Override
    public boolean isDemonic() {
        return false;
    }

    @Override
    public byte getTornadoTypeForRotator() {
        return 0;
    }
}
