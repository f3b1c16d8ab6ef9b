package net.jaltevia.particle.rotator.base;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.jaltevia.particle.StormParticle;
import net.jaltevia.storm.TornadoStats;
import net.jaltevia.storm.source.ClientClusterParticleSource;
import net.jaltevia.storm.source.TornadoParticleSource;

/**
 * A rotator around a tornado or cluster source. The source is refreshed before each rotation,
 * so a rotator reused by a replacement source follows the newest position and strength.
 */
@Environment(EnvType.CLIENT)
public abstract class StormParticleRotator extends ParticleRotator {
    protected final TornadoParticleSource source;

    public StormParticleRotator(TornadoParticleSource source) {
        this.source = source;
    }

    @Override
    public void tick(StormParticle particle) {
        this.source.updateSource();
        super.tick(particle);
    }

    public TornadoParticleSource getSource() {
        return this.source;
    }

    public class_243 getSourcePos() {
        return this.source.getEmitter();
    }

    public TornadoStats getStats() {
        return this.source.getStats();
    }

    /**
     * True when the source is a tornado (from the tornado list), false for a cluster.
     */
    public boolean isUsingTornadoList() {
        return !(this.source instanceof ClientClusterParticleSource);
    }
}
