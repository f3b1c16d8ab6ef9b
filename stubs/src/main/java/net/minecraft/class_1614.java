// Stand-in for Minecraft 1.21.8's SilverfishEntity (class_1614): plain host state for the mod's code.
package net.minecraft;

public class class_1614 extends class_1588 {
    public class_1614(class_1299<? extends class_1614> arg0, class_1937 arg1) { super(arg0, arg1); }
}
