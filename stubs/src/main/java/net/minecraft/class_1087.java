// Stand-in for Minecraft 1.21.8's BakedModel (class_1087): plain host state for the mod's code.
package net.minecraft;

public interface class_1087 {
}
