// Stand-in for Minecraft 1.21.8's class_4068 (class_4068): plain host state for the mod's code.
package net.minecraft;

public interface class_4068 {
    default void method_25394(class_332 arg0, int arg1, int arg2, float arg3) { } // render
}
