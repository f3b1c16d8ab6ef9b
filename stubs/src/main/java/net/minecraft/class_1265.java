// Stand-in for Minecraft 1.21.8's InventoryChangedListener (class_1265): plain host state for the mod's code.
package net.minecraft;

public interface class_1265 {
    default void method_5453(class_1263 arg0) { } // onInventoryChanged
}
