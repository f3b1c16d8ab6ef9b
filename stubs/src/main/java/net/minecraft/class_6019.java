// Stand-in for Minecraft 1.21.8's UniformIntProvider (class_6019): plain host state for the mod's code.
package net.minecraft;

public class class_6019 extends class_6017 {
    private final int min;
    private final int max;
    private class_6019(int min, int max) { this.min = min; this.max = max; }
    public static class_6019 method_35017(int arg0, int arg1) { return new class_6019(arg0, arg1); } // create
    @Override public int method_35008(class_5819 arg0) { return arg0.method_39332(this.min, this.max); } // get
    @Override public int method_35009() { return this.min; } // getMin
    @Override public int method_35011() { return this.max; } // getMax
}
