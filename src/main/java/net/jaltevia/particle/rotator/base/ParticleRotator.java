package net.jaltevia.particle.rotator.base;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.jaltevia.particle.StormParticle;

/**
 * Moves the particles that share it. prepare sets a particle up once, when it gets the rotator;
 * tick runs on every later tick of the particle.
 */
@Environment(EnvType.CLIENT)
public abstract class ParticleRotator {

    public void tick(StormParticle particle) {
        this.rotate(particle);
    }

    protected abstract void rotate(StormParticle particle);

    public abstract void prepare(StormParticle particle, boolean flag);
}
