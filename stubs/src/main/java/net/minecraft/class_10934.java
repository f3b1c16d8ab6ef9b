// Stand-in for Minecraft 1.21.8's class_10934 (class_10934): plain host state for the mod's code.
package net.minecraft;

public class class_10934 {
}
