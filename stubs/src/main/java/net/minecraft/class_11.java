// Stand-in for Minecraft 1.21.8's Path (class_11): plain host state for the mod's code.
package net.minecraft;

public class class_11 {
    public class_9 method_45() { return null; } // getEnd
}
