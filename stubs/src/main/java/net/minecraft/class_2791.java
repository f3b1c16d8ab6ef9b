// Stand-in for Minecraft 1.21.8's Chunk (class_2791): plain host state for the mod's code.
package net.minecraft;

/** A 16x16 column of the host world; its blocks are the world's. */
public abstract class class_2791 implements class_1922 {
    protected final class_1937 world;
    protected final class_1923 pos;
    public boolean needsSaving;
    protected class_2791(class_1937 world, class_1923 pos) {
        this.world = world;
        this.pos = pos;
    }
    public class_1923 method_12004() { return this.pos; } // getPos
    public java.util.Map<class_3195, it.unimi.dsi.fastutil.longs.LongSet> method_12179() { return java.util.Map.of(); } // getStructureReferences
    /** Top Y - 1 of the column, like the heightmap sample (x and z are taken within the chunk). */
    public int method_12005(class_2902.class_2903 arg0, int arg1, int arg2) { // sampleHeightmap
        return this.world.method_8624(arg0, this.pos.method_8326() + (arg1 & 15), this.pos.method_8328() + (arg2 & 15)) - 1;
    }
    @Override
    public class_2680 method_8320(class_2338 pos) { return this.world.method_8320(pos); } // getBlockState
    @Override
    public class_3610 method_8316(class_2338 pos) { return this.world.method_8316(pos); } // getFluidState
    @Override
    public class_2586 method_8321(class_2338 pos) { return this.world.method_8321(pos); } // getBlockEntity
    @Override
    public int method_31607() { return this.world.method_31607(); } // getBottomY
}
