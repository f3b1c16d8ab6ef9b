// Stand-in for Minecraft 1.21.8's class_1355 (class_1355): plain host state for the mod's code.
package net.minecraft;

public class class_1355 {
    private final java.util.Set<class_4135> goals = new java.util.LinkedHashSet<>();

    public void method_6277(int arg0, class_1352 arg1) { this.goals.add(new class_4135(arg0, arg1)); } // add
    public java.util.Set<class_4135> method_35115() { return this.goals; } // getGoals
}
