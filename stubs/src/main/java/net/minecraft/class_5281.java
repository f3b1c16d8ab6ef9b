// Stand-in for Minecraft 1.21.8's StructureWorldAccess (class_5281): plain host state for the mod's code.
package net.minecraft;

public interface class_5281 extends class_5425 {
}
