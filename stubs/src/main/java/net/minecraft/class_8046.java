// Stand-in for Minecraft 1.21.8's class_8046 (class_8046): plain host state for the mod's code.
package net.minecraft;

public interface class_8046 {
    default class_1297 method_24921() { return null; } // getOwner
}
