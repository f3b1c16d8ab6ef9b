// Stand-in for Minecraft 1.21.8's class_5568 (class_5568): plain host state for the mod's code.
package net.minecraft;

public interface class_5568 {
    default int method_5628() { return 0; } // getId
    default class_238 method_5829() { return null; } // getBoundingBox
    default class_2338 method_24515() { return null; } // getBlockPos
    default boolean method_31747() { return false; } // isPlayer
}
