// Stand-in for Minecraft 1.21.8's ParticleEffect (class_2394): plain host state for the mod's code.
package net.minecraft;

public interface class_2394 {
    default class_2396<?> method_10295() { return null; } // getType (host plumbing: the particle manager picks the factory by it)
}
