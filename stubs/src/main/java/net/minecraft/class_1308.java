// Stand-in for Minecraft 1.21.8's MobEntity (class_1308): plain host state for the mod's code.
package net.minecraft;

/**
 * Holds a mob's goal selectors, navigation, look control and target, and hostTickAi runs them each
 * tick, clearing the target once it is no longer alive.
 */
public abstract class class_1308 extends class_1309 implements class_9817,class_8152 {
    protected class_1308(class_1299<? extends class_1308> arg0, class_1937 arg1) {
        super(arg0, arg1);
        this.field_6201 = new class_1355();
        this.field_6185 = new class_1355();
        this.navigation = new class_1408(this, arg1) { };
        this.lookControl = new class_1333(this);
        if (arg1 != null && !arg1.field_9236) {
            this.method_5959();
        }
    }
    public class_1355 field_6185; // targetSelector
    public int field_6194; // experiencePoints
    public class_1355 field_6201; // goalSelector
    private final class_1408 navigation;
    private final class_1333 lookControl;
    private boolean leftHanded;
    private boolean persistent;
    private boolean aiDisabled;
    private final java.util.Map<class_7, Float> pathfindingPenalties = new java.util.HashMap<>();

    // ---- host plumbing (plain names: not called by the mod) ----
    public void setAiDisabled(boolean disabled) { this.aiDisabled = disabled; }
    public float getPathfindingPenalty(class_7 type) { return this.pathfindingPenalties.getOrDefault(type, 0.0F); }
    @Override protected class_5132.class_5133 hostAttributeBuilder() { return method_26828(); }
    // goals (all on the first tick and every other tick, the every-tick goals in between), navigation, mobTick, look control
    @Override
    protected void hostTickAi() {
        this.field_6278++;
        if (this.aiDisabled) return;
        class_3218 world = (class_3218) this.method_37908();
        boolean all = (this.field_6012 + this.method_5628()) % 2 == 0 || this.field_6012 <= 1;
        if (all) { this.field_6185.method_6275(); this.field_6201.method_6275(); }
        else { this.field_6185.method_33258(false); this.field_6201.method_33258(false); }
        this.navigation.method_6360();
        this.method_5958(world);
        this.lookControl.method_6231();
        if (this.method_5968() != null && !this.method_5968().method_5805()) this.method_5980(null);
    }

    public void method_5937(boolean arg0) { this.leftHanded = arg0; } // setLeftHanded
    public void method_5941(class_7 arg0, float arg1) { this.pathfindingPenalties.put(arg0, arg1); } // setPathfindingPenalty
    public class_1408 method_5942() { return this.navigation; } // getNavigation
    /**
     * Returns the passed data unchanged, unlike Minecraft, which also randomly sets
     * left-handedness and adds a follow-range bonus.
     */
    public class_1315 method_5943(class_5425 arg0, class_1266 arg1, class_3730 arg2, class_1315 arg3) { return arg3; } // initialize
    public int method_5945() { return 4; } // getLimitPerChunk
    public boolean method_5947() { return this.persistent; } // isPersistent
    /**
     * Always true here, whereas Minecraft requires no fluid in the bounding box and no overlap
     * with other entities.
     */
    public boolean method_5957(class_4538 arg0) { return true; } // canSpawn
    public void method_5958(class_3218 arg0) { } // mobTick
    @Override
    public void method_5982() { // checkDespawn: a mob that may despawn goes once no player is within 128 blocks
        if (this.method_5947() || this.method_17326() || this.method_37908() == null || this.method_37908().field_9236) return;
        double closest = Double.MAX_VALUE;
        for (class_1657 p : this.method_37908().method_18456()) if (!p.method_7325()) closest = Math.min(closest, this.method_5858(p));
        // Only the far-player case is kept, with no peaceful removal and no random despawn beyond
        // 32 blocks as in Minecraft.
        if (closest != Double.MAX_VALUE && closest > 128.0 * 128.0 && this.method_5974(closest)) this.method_31472();
    }
    protected void method_5959() { } // initGoals
    public boolean method_5961() { return this.leftHanded; } // isLeftHanded
    public boolean method_5969(int arg0) { return false; } // spawnsTooManyForEachTry
    public void method_5971() { this.persistent = true; } // setPersistent
    public boolean method_5974(double arg0) { return true; } // canImmediatelyDespawn
    public int method_5978() { return 40; } // getMaxLookPitchChange
    public boolean method_5979(class_1936 arg0, class_3730 arg1) { return true; } // canSpawn
    private class_1309 target;
    public void method_5980(class_1309 arg0) { this.target = arg0; } // setTarget
    @Override public class_1309 method_5968() { return this.target; } // getTarget
    public boolean method_5987() { return this.aiDisabled; } // isAiDisabled
    public class_1333 method_5988() { return this.lookControl; } // getLookControl
    protected class_3414 method_5994() { return null; } // getAmbientSound
    public boolean method_17326() { return this.persistent; } // cannotDespawn
    public int method_20240() { return 10; } // getMaxLookYawChange
    public static boolean method_20636(class_1299<? extends class_1308> arg0, class_1936 arg1, class_3730 arg2, class_2338 arg3, class_5819 arg4) { return true; } // canMobSpawn
    protected boolean method_23734() { return false; } // isDisallowedInPeaceful
    public static class_5132.class_5133 method_26828() { // createMobAttributes
        return class_1309.createLivingAttributes()
                .method_26868(class_5134.field_23717, 16.0) // follow range
                .method_26868(class_5134.field_23722, 0.0); // attack knockback
    }
    @Override
    public boolean method_6121(class_3218 arg0, class_1297 arg1) { // tryAttack
        boolean hit = super.method_6121(arg0, arg1);
        if (hit) this.method_37908().method_8421(this, (byte) 4);
        return hit;
    }
}
