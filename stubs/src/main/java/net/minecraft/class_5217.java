// Stand-in for Minecraft 1.21.8's class_5217 (class_5217): plain host state for the mod's code.
package net.minecraft;

public interface class_5217 {
    default boolean method_156() { return false; } // isRaining
    default void method_157(boolean arg0) { } // setRaining
    default boolean method_203() { return false; } // isThundering
    default long method_217() { return 0; } // getTimeOfDay
}
