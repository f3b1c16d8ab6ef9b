// Stand-in for Minecraft 1.21.8's PacketDecoder (class_9141): reads a value from a buffer.
package net.minecraft;

@FunctionalInterface
public interface class_9141<B, V> {
    V decode(B buf);
}
