// Stand-in for Minecraft 1.21.8's ValueFirstEncoder (class_9143): writes a value into a buffer, value first.
package net.minecraft;

@FunctionalInterface
public interface class_9143<B, V> {
    void encode(V value, B buf);
}
