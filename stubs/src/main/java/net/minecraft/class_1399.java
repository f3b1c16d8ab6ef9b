// Stand-in for Minecraft 1.21.8's RevengeGoal (class_1399): targets what last attacked the mob, and calls others of its kind.
package net.minecraft;

import java.util.EnumSet;

public class class_1399 extends class_1352 {
    protected final class_1314 mob;
    private final Class<?>[] noRevengeTypes;
    private Class<?>[] noHelpTypes;
    private boolean groupRevenge;
    private int lastAttackedTime;

    public class_1399(class_1314 arg0, Class<?>... arg1) {
        this.mob = arg0; this.noRevengeTypes = arg1;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
    }

    public class_1399 method_6318(Class<?>... arg0) { this.groupRevenge = true; this.noHelpTypes = arg0; return this; } // setGroupRevenge

    @Override
    public boolean method_6264() {
        class_1309 a = this.mob.method_6065();
        if (a == null || this.mob.method_6117() == this.lastAttackedTime || !a.method_5805()) return false;
        if (a instanceof class_1657 p && (p.method_7325() || p.method_68878())) return false;
        for (Class<?> c : this.noRevengeTypes) if (c.isInstance(a)) return false;
        return true;
    }
    @Override
    public void method_6269() {
        class_1309 a = this.mob.method_6065();
        this.mob.method_5980(a);
        this.lastAttackedTime = this.mob.method_6117();
        if (this.groupRevenge && this.mob.method_37908() != null) {
            // The box here reaches 10 blocks every way and noHelpTypes is never read; the game
            // widens the box sideways by the mob's follow range and skips helpers of those types.
            java.util.List<? extends class_1308> near = this.mob.method_37908().method_8390(this.mob.getClass(), this.mob.method_5829().method_1009(10.0, 10.0, 10.0), e -> e != this.mob && e.method_5968() == null);
            if (near != null) for (class_1308 m : near) m.method_5980(a);
        }
    }
    @Override
    public boolean method_6266() {
        class_1309 t = this.mob.method_5968();
        return t != null && t.method_5805() && this.mob.method_5858(t) < 48 * 48;
    }
    @Override public void method_6270() { this.mob.method_5980(null); }
}
