// Stand-in for Minecraft 1.21.8's RegistryEntryLookup (class_7871): plain host state for the mod's code.
package net.minecraft;

public interface class_7871<T> {
    default java.util.Optional<class_6885<T>> method_46733(class_6862<T> arg0) { return java.util.Optional.empty(); } // getOptional
}
