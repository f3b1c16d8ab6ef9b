// Stand-in for Minecraft 1.21.8's HostileEntity (class_1588): plain host state for the mod's code.
package net.minecraft;

public abstract class class_1588 extends class_1314 implements class_1569 {
    protected class_1588(class_1299<? extends class_1588> arg0, class_1937 arg1) { super(arg0, arg1); }
    public static class_5132.class_5133 method_26918() { return class_1308.method_26828(); } // createHostileAttributes
}
