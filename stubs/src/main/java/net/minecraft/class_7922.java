// Stand-in for Minecraft 1.21.8's class_7922 (class_7922): plain host state for the mod's code.
package net.minecraft;

public class class_7922<T> implements class_2378<T> {
}
