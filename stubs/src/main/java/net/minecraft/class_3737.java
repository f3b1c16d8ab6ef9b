// Stand-in for Minecraft 1.21.8's Waterloggable (class_3737): plain host state for the mod's code.
package net.minecraft;

public interface class_3737 {
}
