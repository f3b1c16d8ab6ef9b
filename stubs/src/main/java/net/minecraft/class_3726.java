// Stand-in for Minecraft 1.21.8's ShapeContext (class_3726): plain host state for the mod's code.
package net.minecraft;

public interface class_3726 {
}
