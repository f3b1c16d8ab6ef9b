// Stand-in for Minecraft 1.21.8's class_11368 (class_11368): plain host state for the mod's code.
package net.minecraft;

public interface class_11368 {
    default <T> java.util.Optional<T> method_71426(String arg0, com.mojang.serialization.Codec<T> arg1) { return null; }
    default boolean method_71433(String arg0, boolean arg1) { return false; }
}
