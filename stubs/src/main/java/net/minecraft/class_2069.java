// Stand-in for Minecraft 1.21.8's class_2069 (class_2069): plain host state for the mod's code.
package net.minecraft;

public class class_2069 {
    public void method_8960(class_3222 arg0, class_1799 arg1, int arg2) { } // trigger
}
