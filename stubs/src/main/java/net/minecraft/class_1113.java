// Stand-in for Minecraft 1.21.8's SoundInstance (class_1113): plain host state for the mod's code.
package net.minecraft;

public interface class_1113 {
    default boolean method_4785() { return false; } // shouldAlwaysPlay
    default boolean method_26273() { return true; } // canPlay
    static class_5819 method_43221() { return class_5819.method_43047(); } // createRandom
}
