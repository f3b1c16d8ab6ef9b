// Stand-in for Minecraft 1.21.8's TooltipType (class_1836): plain host state for the mod's code.
package net.minecraft;

public interface class_1836 {
}
