// Stand-in for Minecraft 1.21.8's class_1642 (class_1642): plain host state for the mod's code.
package net.minecraft;

public class class_1642 extends class_1588 {
    public class_1642(class_1299<? extends class_1642> arg0, class_1937 arg1) { super(arg0, arg1); }
    public void method_7208() { } // initCustomGoals
}
