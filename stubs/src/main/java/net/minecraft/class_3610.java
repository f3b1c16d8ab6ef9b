// Stand-in for Minecraft 1.21.8's FluidState (class_3610): empty, water or lava, with a level (8 = source).
package net.minecraft;

public class class_3610 {
    // Host plumbing: the three kinds of fluid the stand-in knows
    public enum Kind { EMPTY, WATER, LAVA }

    public static final class_3610 EMPTY = new class_3610(Kind.EMPTY, 0);
    public static final class_3610 WATER = new class_3610(Kind.WATER, 8);
    public static final class_3610 LAVA = new class_3610(Kind.LAVA, 8);

    private final Kind kind;
    private final int level;

    public class_3610(Kind kind, int level) {
        this.kind = kind;
        this.level = kind == Kind.EMPTY ? 0 : Math.max(0, Math.min(8, level));
    }

    public int method_15761() { return this.level; } // getLevel
    public float method_15763(class_1922 arg0, class_2338 arg1) { return this.level / 9.0f; } // getHeight
    public boolean method_15767(class_6862 arg0) { // isIn
        if (arg0 == null) return false;
        return this.kind == Kind.WATER && arg0.equals(class_3486.field_15517) || this.kind == Kind.LAVA && arg0.equals(class_3486.field_15518);
    }
    public boolean method_15769() { return this.kind == Kind.EMPTY; } // isEmpty

    // Host plumbing
    public Kind kind() { return this.kind; }
    public boolean isStill() { return this.level == 8; }

    @Override
    public String toString() { return "FluidState{" + this.kind + ", level=" + this.level + "}"; }
}
