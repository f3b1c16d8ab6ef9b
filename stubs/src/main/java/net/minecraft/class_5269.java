// Stand-in for Minecraft 1.21.8's MutableWorldProperties (class_5269): plain host state for the mod's code.
package net.minecraft;

public interface class_5269 extends class_5217 {
}
