// Stand-in for Minecraft 1.21.8's class_3745 (class_3745): plain host state for the mod's code.
package net.minecraft;

public interface class_3745 {
    default class_1309 method_5968() { return null; } // getTarget
}
