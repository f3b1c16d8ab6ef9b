// Stand-in for Minecraft 1.21.8's ActiveTargetGoal (class_1400): now and then targets the closest matching entity in follow range.
package net.minecraft;

import java.util.EnumSet;

public class class_1400<T extends class_1309> extends class_1352 {
    protected final class_1308 mob;
    protected final Class<T> targetClass;
    protected final int reciprocalChance;
    protected final boolean checkVisibility;
    protected final boolean checkCanNavigate;
    protected final class_4051.class_10254 predicate;
    protected class_1309 targetEntity;

    public class_1400(class_1308 arg0, Class<T> arg1, boolean arg2) { this(arg0, arg1, 10, arg2, false, null); }
    public class_1400(class_1308 arg0, Class<T> arg1, boolean arg2, class_4051.class_10254 arg3) { this(arg0, arg1, 10, arg2, false, arg3); }
    public class_1400(class_1308 arg0, Class<T> arg1, int arg2, boolean arg3, boolean arg4, class_4051.class_10254 arg5) {
        this.mob = arg0;
        this.targetClass = arg1;
        this.reciprocalChance = arg2;
        this.checkVisibility = arg3;
        // checkCanNavigate is never read here; in the game it makes the goal require a path to the
        // target.
        this.checkCanNavigate = arg4;
        this.predicate = arg5;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
    }

    private double followRange() { return this.mob.method_45325(class_5134.field_23717); }

    private boolean valid(class_1309 t) {
        if (t == null || t == this.mob || !t.method_5805()) return false;
        if (t instanceof class_1657 p && (p.method_7325() || p.method_68878())) return false;
        if (this.checkVisibility && !this.mob.method_6057(t)) return false;
        return this.predicate == null || !(this.mob.method_37908() instanceof class_3218 w) || this.predicate.method_18303(t, w);
    }

    @Override
    public boolean method_6264() {
        if (this.reciprocalChance > 0 && this.mob.method_59922() != null && this.mob.method_59922().method_43048(this.reciprocalChance) != 0) return false;
        double range = this.followRange();
        if (range <= 0.0) range = 16.0;
        this.targetEntity = class_1361.closest(this.mob, this.targetClass, range, this::valid);
        return this.targetEntity != null;
    }
    @Override public void method_6269() { this.mob.method_5980(this.targetEntity); }
    @Override
    public boolean method_6266() {
        class_1309 t = this.mob.method_5968();
        double range = this.followRange();
        if (range <= 0.0) range = 16.0;
        // Sight is checked on every tick here, so an unseen target is dropped at once; the game
        // keeps it for up to 60 ticks unseen.
        return t != null && this.valid(t) && this.mob.method_5858(t) <= range * range;
    }
    @Override public void method_6270() { this.mob.method_5980(null); this.targetEntity = null; }
}
