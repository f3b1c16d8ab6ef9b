// Stand-in for Minecraft 1.21.8's LivingEntity (class_1309): plain host state for the mod's code.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    protected class_1309(class_1299<? extends class_1309> arg0, class_1937 arg1) { super(arg0, arg1); }
    public boolean field_6252; // handSwinging
    public int field_6278; // despawnCounter
    public boolean field_6282; // jumping
    public void method_5673(class_1304 arg0, class_1799 arg1) { } // equipStack
    public class_1324 method_5996(class_6880 arg0) { return null; } // getAttributeInstance
    public class_1799 method_5998(class_1268 arg0) { return null; } // getStackInHand
    protected class_3414 method_6002() { return null; } // getDeathSound
    public void method_6007() { } // tickMovement
    protected class_3414 method_6011(class_1282 arg0) { return null; } // getHurtSound
    public boolean method_6016(class_6880 arg0) { return false; } // removeStatusEffect
    public float method_6017() { return 0f; } // getSoundPitch
    public void method_6019(class_1268 arg0) { } // setCurrentHand
    public void method_6025(float arg0) { } // heal
    public class_1799 method_6030() { return null; } // getActiveItem
    public float method_6032() { return 0f; } // getHealth
    public class_1799 method_6047() { return null; } // getMainHandStack
    public boolean method_6054() { return false; } // shouldDropXp
    public boolean method_6057(class_1297 arg0) { return false; } // canSee
    public boolean method_6059(class_6880 arg0) { return false; } // hasStatusEffect
    protected void method_6060(class_1309 arg0) { } // knockback
    public float method_6063() { return 0f; } // getMaxHealth
    public void method_6091(class_243 arg0) { } // travel
    public boolean method_6092(class_1293 arg0) { return false; } // addStatusEffect
    public boolean method_6101() { return false; } // isClimbing
    public boolean method_6109() { return false; } // isBaby
    public boolean method_6115() { return false; } // isUsingItem
    public class_1799 method_6118(class_1304 arg0) { return null; } // getEquippedStack
    public boolean method_6121(class_3218 arg0, class_1297 arg1) { return false; } // tryAttack
    public class_243 method_18801(class_243 arg0) { return null; } // applyClimbingSpeed
    public float method_18802(float arg0) { return 0f; } // getMovementSpeed
    public class_4095 method_18868() { return null; } // getBrain
    public void method_20235(class_1792 arg0, class_1304 arg1) { } // sendEquipmentBreakStatus
    public class_243 method_26318(class_243 arg0, float arg1) { return null; } // applyMovementInput
    protected boolean method_27071() { return false; } // shouldDropLoot
    public void method_32325() { } // addPowderSnowSlowIfNeeded
    public double method_45325(class_6880 arg0) { return 0.0; } // getAttributeValue
    public void method_49483(class_1657 arg0, class_243 arg1) { } // travelControlled
    public float method_49484() { return 0f; } // getOffGroundSpeed
    public class_1799 method_62821() { return null; } // getBlockingItem
    @Override
    public void method_5773() { super.method_5773(); } // tick
}
