// Stand-in for Minecraft 1.21.8's GhastEntity (class_1571): plain host state for the mod's code.
package net.minecraft;

public class class_1571 extends class_1308 implements class_1569 {
    public class_1571(class_1299<? extends class_1571> arg0, class_1937 arg1) { super(arg0, arg1); }
}
