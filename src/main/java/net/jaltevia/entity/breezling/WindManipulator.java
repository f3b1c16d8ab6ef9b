package net.jaltevia.entity.breezling;

import net.minecraft.class_243;

/**
 * Something that bends the wind around it: a player using a wind core, or a breezling.
 */
public interface WindManipulator {
    class_243 getManipulationPosition();

    boolean isValid();

    boolean isBreeze();

    /**
     * 0 for the plain effect, else the index of a special particle effect.
     */
    byte getFXIndex();
}
