// Stand-in for Minecraft 1.21.8's class_8152 (class_8152): plain host state for the mod's code.
package net.minecraft;

public interface class_8152 {
    default class_1309 method_5968() { return null; } // getTarget
}
