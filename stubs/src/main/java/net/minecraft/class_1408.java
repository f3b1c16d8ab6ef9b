// Stand-in for Minecraft 1.21.8's class_1408 (class_1408): plain host state for the mod's code.
package net.minecraft;

public abstract class class_1408 {
    public boolean method_6334(class_11 arg0, double arg1) { return false; } // startMovingAlong
    public boolean method_6337(double arg0, double arg1, double arg2, double arg3) { return false; } // startMovingTo
    public void method_6340() { } // stop
    public class_11 method_6345() { return null; } // getCurrentPath
    public class_11 method_6348(class_2338 arg0, int arg1) { return null; } // findPathTo
    public boolean method_6357() { return false; } // isIdle
}
