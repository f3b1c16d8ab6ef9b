// Stand-in for Minecraft 1.21.8's PlayerInventory (class_1661): plain host state for the mod's code.
package net.minecraft;

public class class_1661 implements class_1263,class_1275 {
    public boolean method_7394(class_1799 arg0) { return false; } // insertStack
}
