// Stand-in for Minecraft 1.21.8's GrassColors (class_1933): plain host state for the mod's code.
package net.minecraft;

public class class_1933 {
    public static int method_49724() { return 0; } // getDefaultColor
}
