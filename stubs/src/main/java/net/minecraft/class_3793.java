// Stand-in for Minecraft 1.21.8's BlockIgnoreStructureProcessor (class_3793): plain host state for the mod's code.
package net.minecraft;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class class_3793 extends class_3491 {
    private final List<class_2248> blocks;

    public class_3793(List<class_2248> blocks) { this.blocks = List.copyOf(blocks); }

    @Override
    @Nullable
    public class_3499.class_3501 method_15110(class_4538 world, class_2338 pos, class_2338 pivot, class_3499.class_3501 originalBlockInfo, class_3499.class_3501 currentBlockInfo, class_3492 data) {
        return this.blocks.contains(currentBlockInfo.comp_1342().method_26204()) ? null : currentBlockInfo;
    }

    /**
     * This stub's getType gives null; in Minecraft it returns the block-ignore processor type.
     */
    @Override
    protected class_3828<?> method_16772() { return null; } // getType
}
