// Stand-in for Minecraft 1.21.8's Nameable (class_1275): plain host state for the mod's code.
package net.minecraft;

public interface class_1275 {
    default class_2561 method_5476() { return null; } // getDisplayName
    default class_2561 method_5477() { return null; } // getName
    default class_2561 method_5797() { return null; } // getCustomName
    default boolean method_16914() { return false; } // hasCustomName
}
