package net.jaltevia.storm.source;

import java.util.UUID;

import net.minecraft.class_243;
import net.jaltevia.storm.TornadoStats;

/**
 * What the particle rotators read from a tornado or a cluster: the tornado entity itself on the
 * server, the client sources on the client.
 */
public interface TornadoParticleSource {
    UUID getUuid();

    class_243 getEmitter();

    boolean isRemoved();

    int getCloudY();

    TornadoStats getStats();

    float getStrength();

    int getPullRadius();

    boolean isDemonic();

    boolean isDestructiveStorm();

    byte getTornadoType();

    boolean isSpout();

    byte getTornadoTypeForRotator();

    /**
     * Refreshes this source from the latest one registered under its id. Sources that are always
     * current do nothing.
     */
    default void updateSource() {
    }
}
