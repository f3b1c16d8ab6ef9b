// Stand-in for Minecraft 1.21.8's ColorHelper (class_9848): plain host state for the mod's code.
package net.minecraft;

public class class_9848 {
    public static int method_61317(float arg0) { return 0; } // getWhite
}
