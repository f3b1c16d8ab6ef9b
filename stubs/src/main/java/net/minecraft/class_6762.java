// Stand-in for Minecraft 1.21.8's QueryableTickScheduler (class_6762): plain host state for the mod's code.
package net.minecraft;

public interface class_6762<T> {
    default boolean method_8674(class_2338 arg0, Object arg1) { return false; } // isQueued
}
