// Stand-in for Minecraft 1.21.8's class_1315 (class_1315): plain host state for the mod's code.
package net.minecraft;

public interface class_1315 {
}
