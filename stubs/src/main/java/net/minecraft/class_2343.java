// Stand-in for Minecraft 1.21.8's BlockEntityProvider (class_2343): plain host state for the mod's code.
package net.minecraft;

public interface class_2343 {
    default class_2586 method_10123(class_2338 arg0, class_2680 arg1) { return null; } // createBlockEntity
    default <T extends class_2586> class_5558<T> method_31645(class_1937 arg0, class_2680 arg1, class_2591<T> arg2) { return null; } // getTicker
}
