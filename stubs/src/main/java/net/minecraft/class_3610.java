// Stand-in for Minecraft 1.21.8's FluidState (class_3610): plain host state for the mod's code.
package net.minecraft;

public class class_3610 {
    public int method_15761() { return 0; } // getLevel
    public float method_15763(class_1922 arg0, class_2338 arg1) { return 0f; } // getHeight
    public boolean method_15767(class_6862 arg0) { return false; } // isIn
    public boolean method_15769() { return false; } // isEmpty
}
