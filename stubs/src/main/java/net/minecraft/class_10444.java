// Stand-in for Minecraft 1.21.8's class_10444 (class_10444): plain host state for the mod's code.
package net.minecraft;

public class class_10444 {
}
