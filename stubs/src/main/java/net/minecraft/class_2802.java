// Stand-in for Minecraft 1.21.8's ChunkManager (class_2802): plain host state for the mod's code.
package net.minecraft;

public abstract class class_2802 {
}
