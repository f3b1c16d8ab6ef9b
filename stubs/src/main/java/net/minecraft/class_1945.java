// Stand-in for Minecraft 1.21.8's class_1945 (class_1945): plain host state for the mod's code.
package net.minecraft;

public interface class_1945 {
    default boolean method_8649(class_1297 arg0) { return false; } // spawnEntity
    default boolean method_8652(class_2338 arg0, class_2680 arg1, int arg2) { return false; } // setBlockState
    default boolean method_22352(class_2338 arg0, boolean arg1) { return false; } // breakBlock
}
