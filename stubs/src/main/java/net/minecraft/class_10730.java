// Stand-in for Minecraft 1.21.8's class_10730 (class_10730): plain host state for the mod's code.
package net.minecraft;

public abstract class class_10730 extends class_1296 {
    protected class_10730(class_1299<? extends class_10730> arg0, class_1937 arg1) { super(arg0, arg1); }
    public class_6880 method_67349() { return null; }
}
