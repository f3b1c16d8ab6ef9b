// Stand-in for Minecraft 1.21.8's class_5539 (class_5539): plain host state for the mod's code.
package net.minecraft;

public interface class_5539 {
    default int method_31607() { return 0; } // getBottomY
}
