// Stand-in for Minecraft 1.21.8's WitherSkeletonEntity (class_1639): plain host state for the mod's code.
package net.minecraft;

public class class_1639 extends class_1588 {
    public class_1639(class_1299<? extends class_1639> arg0, class_1937 arg1) { super(arg0, arg1); }
    @Override
    protected void method_5959() { // initGoals: it targets players
        super.method_5959();
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }
}
