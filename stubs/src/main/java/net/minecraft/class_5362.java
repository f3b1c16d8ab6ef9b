// Stand-in for Minecraft 1.21.8's ExplosionBehavior (class_5362): plain host state for the mod's code.
package net.minecraft;

public class class_5362 {
}
