// Stand-in for Minecraft 1.21.8's HoglinEntity (class_4760): plain host state for the mod's code.
package net.minecraft;

public class class_4760 extends class_1296 implements class_5137,class_1569 {
    public class_4760(class_1299<? extends class_4760> arg0, class_1937 arg1) { super(arg0, arg1); }
}
