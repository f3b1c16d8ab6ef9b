// Stand-in for Minecraft 1.21.8's Enchantment (class_1887): plain host state for the mod's code.
package net.minecraft;

public class class_1887 {
}
