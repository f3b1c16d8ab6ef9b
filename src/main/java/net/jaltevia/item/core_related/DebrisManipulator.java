package net.jaltevia.item.core_related;

import net.jaltevia.storm.debris.DebrisEntity;

/**
 * A player that can hold one piece of debris with a wind core; null while it holds none.
 */
public interface DebrisManipulator {
    DebrisEntity getManipulatingDebris();

    void setManipulatingDebris(DebrisEntity ent);
}
