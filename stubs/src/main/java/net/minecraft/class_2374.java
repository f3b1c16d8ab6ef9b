// Stand-in for Minecraft 1.21.8's class_2374 (class_2374): plain host state for the mod's code.
package net.minecraft;

public interface class_2374 {
    default double method_10214() { return 0.0; } // getY
    default double method_10215() { return 0.0; } // getZ
    default double method_10216() { return 0.0; } // getX
}
