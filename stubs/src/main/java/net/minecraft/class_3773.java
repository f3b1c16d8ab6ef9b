// Stand-in for Minecraft 1.21.8's StructurePieceType (class_3773): plain host state for the mod's code.
package net.minecraft;

@FunctionalInterface
public interface class_3773 {
    // StructurePieceType.load; its intermediary name is not checked here
    class_3443 load(class_6625 context, class_2487 nbt);
}
