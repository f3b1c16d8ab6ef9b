// Stand-in for Minecraft 1.21.8's BlockEntityType (class_2591): plain host state for the mod's code.
package net.minecraft;

public class class_2591<T extends class_2586> {
    // Host constant (plain name): the vanilla daylight detector's block-entity type, registered as minecraft:daylight_detector
    public static final class_2591<class_2603> DAYLIGHT_DETECTOR = class_2378.method_10230(class_7923.field_41181, class_2960.method_60656("daylight_detector"), new class_2591<>((pos, state) -> new class_2603(class_2591.DAYLIGHT_DETECTOR, pos, state), java.util.Set.of(class_2246.DAYLIGHT_DETECTOR)));
    private final class_2591.class_5559<? extends T> factory;
    private final java.util.Set<class_2248> blocks;

    public class_2591(class_2591.class_5559<? extends T> factory, java.util.Set<class_2248> blocks) {
        this.factory = factory;
        this.blocks = blocks;
    }

    public T method_11032(class_2338 pos, class_2680 state) { return this.factory.create(pos, state); } // instantiate
    public boolean method_20526(class_2680 state) { return this.blocks.contains(state.method_26204()); } // supports

    @FunctionalInterface
    public static interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }
}
