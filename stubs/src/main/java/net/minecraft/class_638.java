// Stand-in for Minecraft 1.21.8's ClientWorld (class_638): plain host state for the mod's code.
package net.minecraft;

public class class_638 extends class_1937 {
}
