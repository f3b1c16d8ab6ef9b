// Stand-in for Minecraft 1.21.8's SkeletonEntity (class_1613): plain host state for the mod's code.
package net.minecraft;

public class class_1613 extends class_1588 {
    public class_1613(class_1299<? extends class_1613> arg0, class_1937 arg1) { super(arg0, arg1); }
}
