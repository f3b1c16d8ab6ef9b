// Stand-in for Minecraft 1.21.8's ParticleType (class_2396): a registered kind of particle.
package net.minecraft;

public abstract class class_2396<T extends class_2394> {
    private final boolean alwaysSpawn;

    protected class_2396(boolean alwaysSpawn) {
        this.alwaysSpawn = alwaysSpawn;
    }
}
