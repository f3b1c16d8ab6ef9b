// Stand-in for Minecraft 1.21.8's class_6862 (class_6862): plain host state for the mod's code.
package net.minecraft;

public class class_6862<T> {
}
