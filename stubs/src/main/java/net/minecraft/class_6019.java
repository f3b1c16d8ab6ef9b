// Stand-in for Minecraft 1.21.8's UniformIntProvider (class_6019): plain host state for the mod's code.
package net.minecraft;

public class class_6019 extends class_6017 {
    public static class_6019 method_35017(int arg0, int arg1) { return null; } // create
}
