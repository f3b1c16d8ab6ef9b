// Stand-in for Minecraft 1.21.8's ZoglinEntity (class_5136): plain host state for the mod's code.
package net.minecraft;

public class class_5136 extends class_1588 implements class_5137 {
    public class_5136(class_1299<? extends class_5136> arg0, class_1937 arg1) { super(arg0, arg1); }
}
