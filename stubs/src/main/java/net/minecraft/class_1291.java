// Stand-in for Minecraft 1.21.8's StatusEffect (class_1291): plain host state for the mod's code.
package net.minecraft;

public class class_1291 {
    private final class_4081 category;
    private final int color;

    protected class_1291(class_4081 category, int color) { this.category = category; this.color = color; }

    public boolean method_5552(int arg0, int arg1) { return false; } // canApplyUpdateEffect
    public boolean method_5572(class_3218 arg0, class_1309 arg1, int arg2) { return true; } // applyUpdateEffect
    public void method_52520(class_1309 arg0, int arg1) { } // onApplied
    // Host-side reads (plain names: not called by the mod)
    public class_4081 getCategory() { return this.category; }
    public int getColor() { return this.color; }
}
