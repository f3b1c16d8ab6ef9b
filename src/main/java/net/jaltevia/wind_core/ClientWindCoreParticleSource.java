/*
 * Holds one wind core's client-side position and info byte, and lets storm particles find the
 * nearest such source and its rotator. getFor scans ClientGlobal.activeCoreTornadoSources for the
 * closest source by squared distance. getParticleRotator then returns that source's own rotator
 * when the source is of this class. Each instance builds its rotator in the constructor, passing
 * itself in.
 */
package net.jaltevia.wind_core;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.help.Utils;
import net.jaltevia.item.core_related.SimpleParticleSource;
import net.jaltevia.particle.StormParticle;
import net.jaltevia.particle.rotator.WindCoreTornadoParticleRotator;

/**
 * Client-side wind core source of one player, made from a WindCore packet. Each source has its
 * own rotator.
 */
@Environment(EnvType.CLIENT)
public class ClientWindCoreParticleSource implements SimpleParticleSource {
    private final UUID id;
    private final class_243 pos;
    private final byte info;
    private final WindCoreTornadoParticleRotator rotator;

    public ClientWindCoreParticleSource(UUID id, class_243 pos, byte info) {
        this.id = id;
        this.pos = pos;
        this.info = info;
        // The rotator is made last, so it receives this source after pos and info are already set.
        this.rotator = new WindCoreTornadoParticleRotator(this);
    }

    @Override
    public class_243 getPosition() {
        return this.pos;
    }

    @Override
    public byte getInfo() {
        return this.info;
    }

    /**
     * The closest wind core source within 16 blocks of the particle, or null.
     */
    public static SimpleParticleSource getFor(StormParticle particle) {
        SimpleParticleSource closest = null;
        // Distances stay squared to skip the square root. Starting at 16*16 = 256 means a source
        // exactly 16 blocks away or farther is never picked, while one at 15 blocks (225)
        // qualifies.
        double closestDist = 16 * 16;
        for (SimpleParticleSource source : ClientGlobal.activeCoreTornadoSources.values()) {
            double dist = Utils.squaredDistanceTo(particle.getX(), particle.getY(), particle.getZ(), source.getPosition());
            // The strict less-than keeps the first source found when two are equally close.
            if (dist < closestDist) {
                closestDist = dist;
                closest = source;
            }
        }
        return closest;
    }

    public static WindCoreTornadoParticleRotator getParticleRotator(SimpleParticleSource source) {
        // Other source kinds, and a null source, have no rotator here and get null.
        if (!(source instanceof ClientWindCoreParticleSource)) return null;
        return ((ClientWindCoreParticleSource) source).rotator;
    }
}
