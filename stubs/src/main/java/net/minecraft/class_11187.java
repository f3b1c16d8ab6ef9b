// Stand-in for Minecraft 1.21.8's class_11187 (class_11187): plain host state for the mod's code.
package net.minecraft;

public class class_11187 extends class_1296 {
    public class_11187(class_1299<? extends class_11187> arg0, class_1937 arg1) { super(arg0, arg1); }
    public boolean method_71616() { return false; }
}
