// Stand-in for Minecraft 1.21.8's DamageSource (class_1282): plain host state for the mod's code.
package net.minecraft;

public class class_1282 {
    public class_1297 method_5529() { return null; } // getAttacker
}
