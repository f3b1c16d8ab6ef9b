// Stand-in for Minecraft 1.21.8's ZombifiedPiglinEntity (class_1590): plain host state for the mod's code.
package net.minecraft;

public class class_1590 extends class_1642 {
    public class_1590(class_1299<? extends class_1590> arg0, class_1937 arg1) { super(arg0, arg1); }
}
