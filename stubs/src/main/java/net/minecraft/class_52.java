// Stand-in for Minecraft 1.21.8's LootTable (class_52): plain host state for the mod's code.
package net.minecraft;

public class class_52 {
}
