// Stand-in for Minecraft 1.21.8's class_2941 (class_2941): plain host state for the mod's code.
package net.minecraft;

public interface class_2941<T> {
}
