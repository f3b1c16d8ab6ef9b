// Stand-in for Minecraft 1.21.8's TextRenderer (class_327): plain host state for the mod's code.
package net.minecraft;

public class class_327 {
}
