// Stand-in for Minecraft 1.21.8's StructureType (class_7151): plain host state for the mod's code.
package net.minecraft;

@FunctionalInterface
public interface class_7151<S extends class_3195> {
    // StructureType.codec; its intermediary name is not checked here
    com.mojang.serialization.MapCodec<S> codec();
}
