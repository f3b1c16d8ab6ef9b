// Stand-in for Minecraft 1.21.8's class_8235 (class_8235): plain host state for the mod's code.
package net.minecraft;

public interface class_8235 {
    default boolean method_49803(class_2338 arg0) { return false; } // isReceivingRedstonePower
}
