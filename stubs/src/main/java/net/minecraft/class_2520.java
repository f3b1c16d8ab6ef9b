// Stand-in for Minecraft 1.21.8's NbtElement (class_2520): what a buffer's writeNbt takes.
package net.minecraft;

public interface class_2520 {
}
