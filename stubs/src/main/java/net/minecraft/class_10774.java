// Stand-in for Minecraft 1.21.8's class_10774 (class_10774): plain host state for the mod's code.
package net.minecraft;

public interface class_10774 {
}
