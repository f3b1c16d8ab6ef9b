// Stand-in for Minecraft 1.21.8's ServerPlayNetworkHandler (class_3244): plain host state for the mod's code.
package net.minecraft;

public class class_3244 {
    public class_3222 field_14140; // player
    public boolean method_29780(class_1297 arg0) { return false; } // isEntityOnAir
}
