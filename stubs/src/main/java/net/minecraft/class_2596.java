// Stand-in for Minecraft 1.21.8's Packet (class_2596): plain host state for the mod's code.
package net.minecraft;

public interface class_2596<T> {
}
