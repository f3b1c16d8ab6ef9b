// Stand-in for Minecraft 1.21.8's ChunkGenerator (class_2794): plain host state for the mod's code.
package net.minecraft;

public abstract class class_2794 {
}
