// Stand-in for Minecraft 1.21.8's class_2498 (class_2498): plain host state for the mod's code.
package net.minecraft;

public class class_2498 {
    public class_3414 method_10598() { return null; } // getPlaceSound
}
