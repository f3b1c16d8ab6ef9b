// Stand-in for Minecraft 1.21.8's class_1058 (class_1058): plain host state for the mod's code.
package net.minecraft;

public class class_1058 {
}
