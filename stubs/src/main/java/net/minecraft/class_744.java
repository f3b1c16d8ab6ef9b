// Stand-in for Minecraft 1.21.8's class_744 (class_744): plain host state for the mod's code.
package net.minecraft;

public class class_744 {
    public class_241 method_3128() { return null; } // getMovementInput
}
