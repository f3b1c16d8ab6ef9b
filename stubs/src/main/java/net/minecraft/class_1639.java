// Stand-in for Minecraft 1.21.8's WitherSkeletonEntity (class_1639): plain host state for the mod's code.
package net.minecraft;

public class class_1639 extends class_1588 {
    public class_1639(class_1299<? extends class_1639> arg0, class_1937 arg1) { super(arg0, arg1); }
    @Override
    protected void method_5959() { super.method_5959(); } // initGoals
}
