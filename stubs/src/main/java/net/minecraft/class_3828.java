// Stand-in for Minecraft 1.21.8's StructureProcessorType (class_3828): plain host state for the mod's code.
package net.minecraft;

@FunctionalInterface
public interface class_3828<P extends class_3491> {
    // StructureProcessorType.codec; its intermediary name is not checked here
    com.mojang.serialization.MapCodec<P> codec();
}
