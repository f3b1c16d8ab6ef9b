// Stand-in for Minecraft 1.21.8's class_8934 (class_8934): plain host state for the mod's code.
package net.minecraft;

public interface class_8934 {
    default void method_54867(class_5321 arg0, long arg1) { } // setLootTable
}
