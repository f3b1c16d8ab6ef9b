// Stand-in for Minecraft 1.21.8's PiglinEntity (class_4836): plain host state for the mod's code.
package net.minecraft;

public class class_4836 extends class_5418 {
    public class_4836(class_1299<? extends class_4836> arg0, class_1937 arg1) { super(arg0, arg1); }
}
