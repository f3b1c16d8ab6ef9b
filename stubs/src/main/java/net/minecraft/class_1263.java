// Stand-in for Minecraft 1.21.8's Inventory (class_1263): plain host state for the mod's code.
package net.minecraft;

public interface class_1263 {
    default void method_5431() { } // markDirty
    default boolean method_5443(class_1657 arg0) { return true; } // canPlayerUse
    default class_1799 method_5438(int arg0) { return null; } // getStack
    default int method_5439() { return 0; } // size
    default boolean method_5442() { return false; } // isEmpty
    default void method_5447(int arg0, class_1799 arg1) { } // setStack
    default boolean method_43256(java.util.function.Predicate<class_1799> arg0) { // containsAny
        for (int i = 0; i < this.method_5439(); i++) {
            class_1799 stack = this.method_5438(i);
            if (stack != null && arg0.test(stack)) return true;
        }
        return false;
    }
}
