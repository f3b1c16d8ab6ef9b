// Stand-in for Minecraft 1.21.8's DrownedEntity (class_1551): plain host state for the mod's code.
package net.minecraft;

public class class_1551 extends class_1642 {
    public class_1551(class_1299<? extends class_1551> arg0, class_1937 arg1) { super(arg0, arg1); }
    public boolean field_7233; // targetingUnderwater
    public boolean method_7012(class_1309 arg0) { return false; } // canDrownedAttackTarget
    public boolean method_7018() { return false; } // isTargetingUnderwater
    @Override
    public void method_7208() { super.method_7208(); } // initCustomGoals
}
