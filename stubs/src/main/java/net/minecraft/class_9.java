// Stand-in for Minecraft 1.21.8's class_9 (class_9): plain host state for the mod's code.
package net.minecraft;

public class class_9 {
    public class_2338 method_22879() { return null; } // getBlockPos
}
