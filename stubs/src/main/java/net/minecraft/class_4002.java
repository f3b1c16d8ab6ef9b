// Stand-in for Minecraft 1.21.8's SpriteProvider (class_4002): plain host state for the mod's code.
package net.minecraft;

public interface class_4002 {
    default class_1058 method_18138(int arg0, int arg1) { return null; } // getSprite
    default class_1058 method_18139(class_5819 arg0) { return null; } // getSprite
}
