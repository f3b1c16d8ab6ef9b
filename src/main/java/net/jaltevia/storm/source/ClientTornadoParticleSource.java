/*
 * Gives storm particles a client-side view of a tornado, found by horizontal distance and then
 * read for position, cloud height, strength, stats and rotators. Instances are keyed by UUID in
 * ClientGlobal.activeTornadoSources: absence from that map is what isRemoved reports, and
 * updateSource refreshes position, cloud height and strength from the entry under the same id. The
 * constructor looks up stats from the type byte and carries over the particle and cloud rotators
 * of an existing entry with the same id, so rotators survive replacement. For types above 4,
 * particle range and destructiveness come from ClientCustomTornadoConfig instead of the stats, and
 * STAGEX takes its rotator pull type from there too.
 */
package net.jaltevia.storm.source;

import java.util.Optional;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.global.client.config.ClientCustomTornadoConfig;
import net.jaltevia.help.Utils;
import net.jaltevia.particle.StormParticle;
import net.jaltevia.particle.rotator.StormCloudParticleRotator;
import net.jaltevia.particle.rotator.TornadoParticleRotator;
import net.jaltevia.particle.rotator.base.StormParticleRotator;
import net.jaltevia.storm.TornadoEntity;
import net.jaltevia.storm.TornadoRipper;
import net.jaltevia.storm.TornadoStats;

@Environment(EnvType.CLIENT)
public class ClientTornadoParticleSource implements TornadoParticleSource {
    private class_243 emitter;
    private final UUID id;
    private float strength;
    private int cloudY;
    private final byte type;
    private final TornadoStats stats;
    /**
     * The particle rotator is always present, while the cloud rotator is present only when the
     * stats allow clouds.
     */
    private final Optional<StormParticleRotator> particleRotator, cloudRotator;
    private final boolean demon;

    public ClientTornadoParticleSource(UUID id, class_243 vec, int cloudY, byte type, float str, boolean demon) {
        this.id = id;
        this.emitter = vec;
        this.cloudY = cloudY;
        this.type = type;
        this.strength = str;
        TornadoStats.Type tornadoType = TornadoEntity.getTornadoTypeFrom(type);
        this.stats = TornadoStats.get(tornadoType);
        if (ClientGlobal.activeTornadoSources.containsKey(id)) {
            TornadoParticleSource source = ClientGlobal.activeTornadoSources.get(id);
            if (((ClientTornadoParticleSource) source).particleRotator.isPresent()) {
                this.particleRotator = ((ClientTornadoParticleSource) source).particleRotator;
            } else {
                this.particleRotator = Optional.of(new TornadoParticleRotator(this));
            }
            // Even when an older entry exists, the current stats decide, so a type without clouds
            // gets an empty cloud rotator whatever the old entry held.
            if (this.stats.createClouds) {
                if (((ClientTornadoParticleSource) source).cloudRotator.isPresent()) {
                    this.cloudRotator = ((ClientTornadoParticleSource) source).cloudRotator;
                } else {
                    this.cloudRotator = Optional.of(new StormCloudParticleRotator(this));
                }
            } else {
                this.cloudRotator = Optional.empty();
            }
        } else {
            this.particleRotator = Optional.of(new TornadoParticleRotator(this));
            this.cloudRotator = this.stats.createClouds ? Optional.of(new StormCloudParticleRotator(this)) : Optional.empty();
        }
        this.demon = demon;
    }

    @Override
    public class_243 getEmitter() {
        return this.emitter;
    }

    @Override
    public boolean isRemoved() {
        return !ClientGlobal.activeTornadoSources.containsKey(this.id);
    }

    @Override
    public int getCloudY() {
        return this.cloudY;
    }

    @Override
    public TornadoStats getStats() {
        return this.stats;
    }

    @Override
    public float getStrength() {
        return this.strength;
    }

    @Override
    public UUID getUuid() {
        return this.id;
    }

    public void updateSource() {
        if (!this.isRemoved()) {
            // Position, cloud height and strength are copied, while type, stats, demon flag and
            // rotators stay fixed from construction.
            TornadoParticleSource source = ClientGlobal.activeTornadoSources.get(this.id);
            if (source != null) {
                this.emitter = source.getEmitter();
                this.cloudY = source.getCloudY();
                this.strength = source.getStrength();
            }
        }
    }

    public static TornadoParticleSource getFor(StormParticle particle) {
        // The first match in the map's key iteration order wins, not the nearest tornado.
        for (UUID id : ClientGlobal.activeTornadoSources.keySet()) {
            TornadoParticleSource source = ClientGlobal.activeTornadoSources.get(id);
            // Types above 4 take their range from the config, and all other types use their stats.
            short range = source.getTornadoType() > 4 ? ClientCustomTornadoConfig.getTornadoParticleFindRangeFromLvl() : source.getStats().particleGetRange;
            // Non-plain particles get 25 extra; for example, range 100 becomes 125, compared as
            // 15625 against the squared horizontal distance, so height is ignored.
            int dist = !particle.isTornadoParticlePlain() ? (range + 25) : range;
            if (Utils.squaredDistanceXZ(particle.getX(), particle.getZ(), source.getEmitter()) < dist * dist && !source.isRemoved()) {
                return source;
            }
        }
        return null;
    }

    @Override
    public int getPullRadius() {
        // Fixed at 32 for every tornado type on the client.
        return 32;
    }

    public static Optional<StormParticleRotator> getParticleRotator(TornadoParticleSource source) {
        if (!(source instanceof ClientTornadoParticleSource)) return Optional.empty();
        return ((ClientTornadoParticleSource) source).particleRotator;
    }

    public static Optional<StormParticleRotator> getCloudRotator(TornadoParticleSource source) {
        if (!(source instanceof ClientTornadoParticleSource)) return Optional.empty();
        return ((ClientTornadoParticleSource) source).cloudRotator;
    }

    @Override
    public boolean isDemonic() {
        // Type 5 is never demonic, whatever flag it was built with.
        if (this.type == 5) return false;
        return this.demon;
    }

    @Override
    public boolean isDestructiveStorm() {
        // For types above 4 the configured rip type decides; otherwise the stats do, and any value
        // other than NONE counts as destructive.
        return this.getTornadoType() > 4 ? TornadoRipper.RipType.fromByte(ClientCustomTornadoConfig.getRipType(false)) != TornadoRipper.RipType.NONE : this.getStats().ripType != TornadoRipper.RipType.NONE;
    }

    @Override
    public byte getTornadoType() {
        return this.type;
    }

    @Override
    public boolean isSpout() {
        // Only type 0 counts as a spout.
        return this.type == 0;
    }

    @Override
    public byte getTornadoTypeForRotator() {
        // STAGEX hands its rotator the configured pull type; every other type passes its own byte.
        if (this.getTornadoType() == TornadoStats.Type.STAGEX.getByte()) {
            return ClientCustomTornadoConfig.getPullType(false);
        }
        return this.getTornadoType();
    }
}
