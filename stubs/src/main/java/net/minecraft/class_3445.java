// Stand-in for Minecraft 1.21.8's class_3445 (class_3445): plain host state for the mod's code.
package net.minecraft;

public class class_3445<T> {
}
