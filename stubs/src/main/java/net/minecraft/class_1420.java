// Stand-in for Minecraft 1.21.8's BatEntity (class_1420): plain host state for the mod's code.
package net.minecraft;

public class class_1420 extends class_1308 {
    public class_1420(class_1299<? extends class_1420> arg0, class_1937 arg1) { super(arg0, arg1); }
}
