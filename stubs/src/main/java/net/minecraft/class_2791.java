// Stand-in for Minecraft 1.21.8's Chunk (class_2791): plain host state for the mod's code.
package net.minecraft;

public abstract class class_2791 implements class_1922 {
    public class_1923 method_12004() { return null; } // getPos
    public java.util.Map<class_3195, it.unimi.dsi.fastutil.longs.LongSet> method_12179() { return java.util.Map.of(); } // getStructureReferences
    public int method_12005(class_2902.class_2903 arg0, int arg1, int arg2) { return 0; } // sampleHeightmap
}
