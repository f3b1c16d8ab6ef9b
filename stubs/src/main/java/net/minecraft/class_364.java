// Stand-in for Minecraft 1.21.8's class_364 (class_364): plain host state for the mod's code.
package net.minecraft;

public interface class_364 {
    default boolean method_25402(double arg0, double arg1, int arg2) { return false; } // mouseClicked
}
