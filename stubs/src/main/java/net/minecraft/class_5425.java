// Stand-in for Minecraft 1.21.8's class_5425 (class_5425): plain host state for the mod's code.
package net.minecraft;

public interface class_5425 extends class_1936 {
    default void method_30771(class_1297 arg0) { } // spawnEntityAndPassengers
    default class_3218 method_8410() { return null; } // toServerWorld
}
