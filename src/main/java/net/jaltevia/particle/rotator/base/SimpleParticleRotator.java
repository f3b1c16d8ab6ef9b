package net.jaltevia.particle.rotator.base;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.jaltevia.item.core_related.SimpleParticleSource;

/**
 * A rotator around a simple source that has only a position and an info byte.
 */
@Environment(EnvType.CLIENT)
public abstract class SimpleParticleRotator extends ParticleRotator {
    protected final SimpleParticleSource source;

    public SimpleParticleRotator(SimpleParticleSource source) {
        this.source = source;
    }

    public class_243 getSourcePos() {
        return this.source.getPosition();
    }
}
