// Stand-in for Minecraft 1.21.8's MeleeAttackGoal (class_1366): plain host state for the mod's code.
package net.minecraft;

public class class_1366 extends class_1352 {
    protected final class_1314 mob;
    protected final double speed;
    protected final boolean pauseWhenMobIdle;

    public class_1366(class_1314 arg0, double arg1, boolean arg2) { this.mob = arg0; this.speed = arg1; this.pauseWhenMobIdle = arg2; }
}
