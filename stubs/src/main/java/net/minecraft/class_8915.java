// Stand-in for Minecraft 1.21.8's ServerTickManager (class_8915): plain host state for the mod's code.
package net.minecraft;

public class class_8915 extends class_8921 {
}
