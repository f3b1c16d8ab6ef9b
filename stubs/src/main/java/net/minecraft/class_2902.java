// Stand-in for Minecraft 1.21.8's Heightmap (class_2902): plain host state for the mod's code.
package net.minecraft;

public class class_2902 {
    /** Whether a state counts as the top of its column for the heightmap type (plain: a block that blocks motion or holds a fluid; leaves not for the no-leaves type). */
    public static boolean counts(class_2902.class_2903 type, class_2680 state) {
        if (class_1937.isAirState(state)) return false;
        if (!state.method_51366() && state.method_26227().method_15769()) return false;
        return type != class_2903.field_13203 || !(state.method_26204() instanceof class_2397);
    }
    public static enum class_2903 {
        // MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES
        field_13197, field_13203;
    }
}
