// Stand-in for Minecraft 1.21.8's MeleeAttackGoal (class_1366): walks straight at the target and hits it within reach.
package net.minecraft;

import java.util.EnumSet;

public class class_1366 extends class_1352 {
    protected final class_1314 mob;
    protected final double speed;
    protected final boolean pauseWhenMobIdle;
    private int cooldown;
    private int repathTicks;

    public class_1366(class_1314 arg0, double arg1, boolean arg2) {
        this.mob = arg0; this.speed = arg1; this.pauseWhenMobIdle = arg2;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        // Starts whenever the target is valid here; the game also needs a path to the target or
        // the target within attack range, and checks at most once per 20 ticks.
        class_1309 t = this.mob.method_5968();
        return t != null && t.method_5805() && !(t instanceof class_1657 p && (p.method_7325() || p.method_68878()));
    }
    @Override public boolean method_6266() { return this.method_6264(); }
    @Override public void method_6269() { this.mob.method_5942().method_6335(this.mob.method_5968(), this.speed); this.cooldown = 0; this.repathTicks = 0; }
    @Override public void method_6270() { this.mob.method_5942().method_6340(); }
    @Override public boolean method_38846() { return true; }
    @Override
    public void method_6268() {
        class_1309 t = this.mob.method_5968();
        if (t == null) return;
        this.mob.method_5988().method_35111(t);
        if (--this.repathTicks <= 0) { this.mob.method_5942().method_6335(t, this.speed); this.repathTicks = 4; }
        this.cooldown = Math.max(this.cooldown - 1, 0);
        double reach = this.mob.getWidth() * 2.0F * this.mob.getWidth() * 2.0F + t.getWidth();
        if (this.cooldown <= 0 && this.mob.method_5858(t) <= Math.max(reach, 2.0) && this.mob.method_37908() instanceof class_3218 w) {
            this.cooldown = 20;
            this.mob.method_6104(class_1268.field_5808);
            this.mob.method_6121(w, t);
        }
    }
}
