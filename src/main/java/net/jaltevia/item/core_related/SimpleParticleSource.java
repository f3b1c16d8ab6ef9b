package net.jaltevia.item.core_related;

import net.minecraft.class_243;

/**
 * A particle source with a position and one info byte (for wind cores: 1 stage 5, 2 repelling,
 * 3 both).
 */
public interface SimpleParticleSource {
    class_243 getPosition();

    byte getInfo();
}
