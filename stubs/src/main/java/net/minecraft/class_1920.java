// Stand-in for Minecraft 1.21.8's class_1920 (class_1920): plain host state for the mod's code.
package net.minecraft;

public interface class_1920 extends class_1922 {
    default boolean method_8311(class_2338 arg0) { return false; } // isSkyVisible
    default int method_8314(class_1944 arg0, class_2338 arg1) { return 0; } // getLightLevel
}
