// Stand-in for Minecraft 1.21.8's InventoryProvider (class_3954): plain host state for the mod's code.
package net.minecraft;

public interface class_3954 {
    default class_1278 method_17680(class_2680 arg0, class_1936 arg1, class_2338 arg2) { return null; } // getInventory
}
