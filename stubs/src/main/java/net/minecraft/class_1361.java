// Stand-in for Minecraft 1.21.8's LookAtEntityGoal (class_1361): looks at the closest entity of a type in range for a while.
package net.minecraft;

import java.util.EnumSet;

public class class_1361 extends class_1352 {
    protected final class_1308 mob;
    protected final Class<? extends class_1309> targetType;
    protected final float range;
    protected class_1297 target;
    private int lookTime;

    public class_1361(class_1308 arg0, Class<? extends class_1309> arg1, float arg2) {
        this.mob = arg0; this.targetType = arg1; this.range = arg2;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (this.mob.method_59922() != null && this.mob.method_59922().method_43057() >= 0.02F) return false;
        if (this.mob.method_5968() != null) this.target = this.mob.method_5968();
        else this.target = closest(this.mob, this.targetType, this.range, e -> !(e instanceof class_1657 p && p.method_7325()));
        return this.target != null;
    }
    @Override
    public boolean method_6266() {
        return this.target != null && this.target.method_5805() && this.mob.method_5858(this.target) <= this.range * this.range && this.lookTime > 0;
    }
    @Override public void method_6269() { this.lookTime = this.method_38848(40 + (this.mob.method_59922() != null ? this.mob.method_59922().method_43048(40) : 0)); }
    @Override public void method_6270() { this.target = null; }
    @Override public void method_6268() { if (this.target != null && this.target.method_5805()) { this.mob.method_5988().method_35111(this.target); this.lookTime--; } }

    // the closest living entity of the class within range (host helper for the target goals)
    static <T extends class_1297> T closest(class_1308 mob, Class<T> type, double range, java.util.function.Predicate<? super T> filter) {
        class_1937 w = mob.method_37908();
        if (w == null) return null;
        java.util.List<T> list = w.method_8390(type, mob.method_5829().method_1009(range, 4.0, range), e -> e != mob && e.method_5805() && filter.test(e));
        if (list == null) return null;
        T best = null;
        double bestD = range * range;
        for (T e : list) {
            double d = mob.method_5858(e);
            if (d <= bestD) { bestD = d; best = e; }
        }
        return best;
    }
}
