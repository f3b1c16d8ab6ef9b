// Stand-in for Minecraft 1.21.8's ClientPlayPacketListener (class_2602): plain host state for the mod's code.
package net.minecraft;

public interface class_2602 {
}
