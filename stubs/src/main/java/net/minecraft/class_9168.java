// Stand-in for Minecraft 1.21.8's class_9168 (class_9168): plain host state for the mod's code.
package net.minecraft;

public interface class_9168 {
}
