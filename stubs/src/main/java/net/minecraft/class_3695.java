// Stand-in for Minecraft 1.21.8's Profiler (class_3695): plain host state for the mod's code.
package net.minecraft;

public interface class_3695 {
    default void method_15396(String arg0) { } // push
    default void method_15407() { } // pop
}
