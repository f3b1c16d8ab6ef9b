// Stand-in for Minecraft 1.21.8's class_6756 (class_6756): plain host state for the mod's code.
package net.minecraft;

public interface class_6756<T> extends class_6762<T> {
}
