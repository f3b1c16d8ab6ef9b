// Stand-in for Minecraft 1.21.8's LocalDifficulty (class_1266): plain host state for the mod's code.
package net.minecraft;

public class class_1266 {
}
