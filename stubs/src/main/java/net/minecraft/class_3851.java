// Stand-in for Minecraft 1.21.8's class_3851 (class_3851): plain host state for the mod's code.
package net.minecraft;

public interface class_3851 {
    default class_3850 method_7231() { return null; } // getVillagerData
}
