// Stand-in for Minecraft 1.21.8's class_8921 (class_8921): plain host state for the mod's code.
package net.minecraft;

public class class_8921 {
    public float method_54748() { return 0f; } // getTickRate
}
