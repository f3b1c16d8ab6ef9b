// Stand-in for Minecraft 1.21.8's WireOrientation (class_9904): plain host state for the mod's code.
package net.minecraft;

public class class_9904 {
}
