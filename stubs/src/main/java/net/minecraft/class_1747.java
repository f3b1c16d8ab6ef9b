// Stand-in for Minecraft 1.21.8's BlockItem (class_1747): plain host state for the mod's code.
package net.minecraft;

public class class_1747 extends class_1792 {
    // Host: the block item made for each block (the first one wins)
    private static final java.util.Map<Object, class_1747> BY_BLOCK = new java.util.IdentityHashMap<>();
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        synchronized (BY_BLOCK) { BY_BLOCK.putIfAbsent(block, this); }
    }

    public class_2248 method_7711() { return this.block; } // getBlock

    /** Host: the block item of a block, or null. */
    public static class_1747 forBlock(Object block) { synchronized (BY_BLOCK) { return BY_BLOCK.get(block); } }
}
