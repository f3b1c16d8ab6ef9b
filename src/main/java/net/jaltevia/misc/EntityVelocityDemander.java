package net.jaltevia.misc;

import net.minecraft.class_243;

/**
 * An entity whose own movement code would override the velocity a tornado gives it (boats,
 * happy ghasts); the forced velocity is applied by its mixin instead.
 */
public interface EntityVelocityDemander {
    void forceVelocity(double dx, double dy, double dz);

    boolean hasForcedVelocity();

    class_243 getForcedVelocity();
}
