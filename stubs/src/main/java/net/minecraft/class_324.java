// Stand-in for Minecraft 1.21.8's class_324 (class_324): plain host state for the mod's code.
package net.minecraft;

public class class_324 {
    public int method_1697(class_2680 arg0, class_1920 arg1, class_2338 arg2, int arg3) { return 0; } // getColor
}
