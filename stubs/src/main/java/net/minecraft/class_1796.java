// Stand-in for Minecraft 1.21.8's class_1796 (class_1796): plain host state for the mod's code.
package net.minecraft;

public class class_1796 {
    public boolean method_7904(class_1799 arg0) { return false; } // isCoolingDown
    public void method_62835(class_1799 arg0, int arg1) { } // set
}
