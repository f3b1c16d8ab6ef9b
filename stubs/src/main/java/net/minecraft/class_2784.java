// Stand-in for Minecraft 1.21.8's class_2784 (class_2784): plain host state for the mod's code.
package net.minecraft;

public class class_2784 {
    public boolean method_11952(class_2338 arg0) { return false; } // contains
}
