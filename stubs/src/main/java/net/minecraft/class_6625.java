// Stand-in for Minecraft 1.21.8's StructureContext (class_6625): plain host state for the mod's code.
package net.minecraft;

public class class_6625 {
}
