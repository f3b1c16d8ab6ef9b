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

    /** useOnBlock: places the block against the clicked side (or in the clicked block when it is air), then onPlaced; one item is used unless creative. */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        if (!class_1937.isAirState(world.method_8320(pos))) pos = pos.method_10093(context.method_8038());
        if (!class_1937.isAirState(world.method_8320(pos))) return class_1269.field_5814;
        class_3965 hit = context.getHitResult();
        class_1750 placement = new class_1750(world, context.method_8036(), context.method_20287(), context.method_8041(), new class_3965(hit.method_17784(), hit.method_17780(), pos, false));
        class_2680 state = this.block.method_9605(placement);
        if (state == null || !state.method_26184(world, pos) || !world.method_8652(pos, state, 11)) return class_1269.field_5814;
        this.block.method_9567(world, pos, world.method_8320(pos), context.method_8036(), context.method_8041());
        if (context.method_8036() == null || !context.method_8036().method_68878()) context.method_8041().method_7934(1);
        return class_1269.field_5812;
    }

    /** Host: the block item of a block, or null. */
    public static class_1747 forBlock(Object block) { synchronized (BY_BLOCK) { return BY_BLOCK.get(block); } }
}
