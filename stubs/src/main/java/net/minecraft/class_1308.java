// Stand-in for Minecraft 1.21.8's MobEntity (class_1308): plain host state for the mod's code.
package net.minecraft;

public abstract class class_1308 extends class_1309 implements class_9817,class_8152 {
    protected class_1308(class_1299<? extends class_1308> arg0, class_1937 arg1) {
        super(arg0, arg1);
        this.field_6201 = new class_1355();
        this.field_6185 = new class_1355();
        if (arg1 != null && !arg1.field_9236) {
            this.method_5959();
        }
    }
    public class_1355 field_6185; // targetSelector
    public int field_6194; // experiencePoints
    public class_1355 field_6201; // goalSelector
    public void method_5937(boolean arg0) { } // setLeftHanded
    public void method_5941(class_7 arg0, float arg1) { } // setPathfindingPenalty
    public class_1408 method_5942() { return null; } // getNavigation
    public class_1315 method_5943(class_5425 arg0, class_1266 arg1, class_3730 arg2, class_1315 arg3) { return null; } // initialize
    public int method_5945() { return 0; } // getLimitPerChunk
    public boolean method_5947() { return false; } // isPersistent
    public boolean method_5957(class_4538 arg0) { return false; } // canSpawn
    public void method_5958(class_3218 arg0) { } // mobTick
    protected void method_5959() { } // initGoals
    public boolean method_5961() { return false; } // isLeftHanded
    public boolean method_5969(int arg0) { return false; } // spawnsTooManyForEachTry
    public void method_5971() { } // setPersistent
    public boolean method_5974(double arg0) { return false; } // canImmediatelyDespawn
    public int method_5978() { return 0; } // getMaxLookPitchChange
    public boolean method_5979(class_1936 arg0, class_3730 arg1) { return false; } // canSpawn
    private class_1309 target;
    public void method_5980(class_1309 arg0) { this.target = arg0; } // setTarget
    @Override public class_1309 method_5968() { return this.target; } // getTarget
    public boolean method_5987() { return false; } // isAiDisabled
    public class_1333 method_5988() { return null; } // getLookControl
    protected class_3414 method_5994() { return null; } // getAmbientSound
    public boolean method_17326() { return false; } // cannotDespawn
    public int method_20240() { return 0; } // getMaxLookYawChange
    public static boolean method_20636(class_1299<? extends class_1308> arg0, class_1936 arg1, class_3730 arg2, class_2338 arg3, class_5819 arg4) { return false; } // canMobSpawn
    protected boolean method_23734() { return false; } // isDisallowedInPeaceful
    public static class_5132.class_5133 method_26828() { return new class_5132.class_5133(); } // createMobAttributes
}
