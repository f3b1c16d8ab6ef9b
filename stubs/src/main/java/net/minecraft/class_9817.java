// Stand-in for Minecraft 1.21.8's class_9817 (class_9817): plain host state for the mod's code.
package net.minecraft;

public interface class_9817 {
    default boolean method_5931() { return false; } // canBeLeashed
}
