// Stand-in for Minecraft 1.21.8's class_1941 (class_1941): plain host state for the mod's code.
package net.minecraft;

public interface class_1941 extends class_1922 {
    default boolean method_8587(class_1297 arg0, class_238 arg1) { return false; } // isSpaceEmpty
    default class_2784 method_8621() { return null; } // getWorldBorder
}
