// Stand-in for Minecraft 1.21.8's RegistryWrapper (class_7225): plain host state for the mod's code.
package net.minecraft;

public interface class_7225<T> extends class_7871<T> {

    /** The registries a save, a packet or an enchantment provider reads through (plain: the static ones). */
    public static interface class_7874 {
    }
}
