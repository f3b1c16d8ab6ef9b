// Stand-in for Minecraft 1.21.8's Block (class_2248): a block with its states, name and default behaviour.
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
    // Every block state made so far, by raw id.
    private static final java.util.List<class_2680> STATE_IDS = new java.util.ArrayList<>();
    private static final java.util.Map<class_2680, Integer> STATE_ID_OF = new java.util.IdentityHashMap<>();
    public final class_2689<class_2248, class_2680> field_10647; // stateManager
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        this.method_9515(builder);
        this.field_10647 = builder.build(class_2680::new);
        synchronized (STATE_IDS) {
            for (class_2680 state : this.field_10647.getStates()) {
                STATE_ID_OF.put(state, STATE_IDS.size());
                STATE_IDS.add(state);
            }
        }
        this.method_9590(this.field_10647.method_11664());
    }
    public void method_9496(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_5819 arg3) { } // randomDisplayTick
    public static void method_9497(class_2680 arg0, class_1937 arg1, class_2338 arg2) { // dropStacks: the block's own item (no loot tables here)
        if (arg1.field_9236 || class_1937.isAirState(arg0)) return;
        class_1792 item = arg0.method_26204().asItem();
        if (item == null || item == class_1792.air()) return;
        arg1.method_8649(new class_1542(arg1, arg2.method_10263() + 0.5, arg2.method_10264() + 0.5, arg2.method_10260() + 0.5, new class_1799(item)));
    }
    public float method_9499() { return this.settings.slipperiness; } // getSlipperiness
    public static int method_9507(class_2680 arg0) { synchronized (STATE_IDS) { Integer id = STATE_ID_OF.get(arg0); return id == null ? 0 : id; } } // getRawIdFromState
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { } // appendProperties
    public class_5250 method_9518() { return class_2561.method_43471(this.getTranslationKey()); } // getName

    // Host plumbing: "block.<namespace>.<path>" from the settings' registry key or the registered id
    public String getTranslationKey() {
        class_2960 id = this.settings.registryKey != null ? this.settings.registryKey.method_29177() : class_7923.field_41175.method_10221(this);
        return id == null ? "block.unregistered" : "block." + id.toString().replace(':', '.');
    }
    public static class_2680 method_9531(int arg0) { synchronized (STATE_IDS) { return arg0 >= 0 && arg0 < STATE_IDS.size() ? STATE_IDS.get(arg0) : null; } } // getStateFromRawId
    public boolean method_9533(class_1927 arg0) { return true; } // shouldDropItemsOnExplosion
    public boolean method_9538(class_2680 arg0) { return !arg0.method_51367() && arg0.method_26227().method_15769(); } // canMobSpawnInside
    public static class_265 method_9541(double arg0, double arg1, double arg2, double arg3, double arg4, double arg5) { return class_265.of(new class_238(arg0 / 16.0, arg1 / 16.0, arg2 / 16.0, arg3 / 16.0, arg4 / 16.0, arg5 / 16.0)); } // createCuboidShape
    public final class_2680 method_9564() { return this.defaultState; } // getDefaultState
    public void method_9567(class_1937 arg0, class_2338 arg1, class_2680 arg2, class_1309 arg3, class_1799 arg4) { } // onPlaced
    public class_2680 method_9576(class_1937 arg0, class_2338 arg1, class_2680 arg2, class_1657 arg3) { return arg2; } // onBreak
    public void method_9586(class_3218 arg0, class_2338 arg1, class_1927 arg2) { } // onDestroyedByExplosion
    /** Host: what a trigger explosion (a wind charge) does to this block; nothing unless the block says so. */
    public void hostOnTriggeredByExplosion(class_3218 world, class_2338 pos, class_2680 state) { }
    /** Host: flips a boolean property of the block at pos (levers, doors, gates, trapdoors). */
    protected static void hostToggle(class_1937 world, class_2338 pos, class_2680 state, class_2746 property) {
        world.method_8652(pos, state.method_11657(property, !state.method_11654(property)), 3);
    }
    protected final void method_9590(class_2680 arg0) { this.defaultState = arg0; } // setDefaultState
    public void method_9591(class_1937 arg0, class_2338 arg1, class_2680 arg2, class_1297 arg3) { } // onSteppedOn
    public class_2680 method_9605(class_1750 arg0) { return this.method_9564(); } // getPlacementState
    public static boolean method_9614(class_265 arg0) { return arg0 != null && arg0.isFullCube(); } // isShapeFullCube
}
