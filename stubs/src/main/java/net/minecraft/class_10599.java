// Stand-in for Minecraft 1.21.8's class_10599 (class_10599): plain host state for the mod's code.
package net.minecraft;

public interface class_10599 {
    default java.util.UUID method_5667() { return null; } // getUuid
    default boolean method_31481() { return false; } // isRemoved
}
