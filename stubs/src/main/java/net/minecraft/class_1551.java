// Stand-in for Minecraft 1.21.8's DrownedEntity (class_1551): plain host state for the mod's code.
package net.minecraft;

public class class_1551 extends class_1642 {
    public class_1551(class_1299<? extends class_1551> arg0, class_1937 arg1) { super(arg0, arg1); }
    boolean field_7233; // targetingUnderwater
    public boolean method_7012(class_1309 arg0) { return arg0 != null; } // canDrownedAttackTarget
    public boolean method_7018() { return this.field_7233; } // isTargetingUnderwater
    @Override
    public void method_7208() { // initCustomGoals: the zombie's, then a wander to the surface (4th goal) and a player target (2nd target)
        super.method_7208();
        this.field_6201.method_6277(1, new class_1394(this, 1.0));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, 10, true, false, (target, world) -> this.method_7012(target)));
    }
    @Override
    public void method_6091(class_243 arg0) { // travel
        if (this.method_66247() && this.method_5799() && this.method_7018()) {
            this.method_5724(0.01F, arg0);
            this.method_5784(class_1313.field_6308, this.method_18798());
            this.method_18799(this.method_18798().method_1021(0.9));
        } else {
            super.method_6091(arg0);
        }
    }
    @Override
    public void method_5958(class_3218 arg0) { // mobTick: targets under water while its target is in water
        super.method_5958(arg0);
        class_1309 t = this.method_5968();
        this.field_7233 = t != null && t.method_5799();
    }
}
