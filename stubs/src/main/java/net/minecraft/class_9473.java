// Stand-in for Minecraft 1.21.8's class_9473 (class_9473): plain host state for the mod's code.
package net.minecraft;

public interface class_9473 {
    default <T> T method_58694(class_9331<? extends T> arg0) { return null; } // get
}
