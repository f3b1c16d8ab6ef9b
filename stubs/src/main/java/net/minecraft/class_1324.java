// Stand-in for Minecraft 1.21.8's class_1324 (class_1324): plain host state for the mod's code.
package net.minecraft;

public class class_1324 {
    public void method_6192(double arg0) { } // setBaseValue
    public double method_6201() { return 0.0; } // getBaseValue
}
