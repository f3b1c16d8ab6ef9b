// Stand-in for Minecraft 1.21.8's class_7265 (class_7265): plain host state for the mod's code.
package net.minecraft;

public interface class_7265 {
    default class_238 method_5829() { return null; } // getBoundingBox
}
