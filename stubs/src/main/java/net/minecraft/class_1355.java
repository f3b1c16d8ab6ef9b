// Stand-in for Minecraft 1.21.8's GoalSelector (class_1355): runs goals by priority with canStart/start/tick/shouldContinue/stop.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1355 {
    private final java.util.Set<class_4135> goals = new java.util.LinkedHashSet<>();
    private final Map<class_1352.class_4134, class_4135> goalsByControl = new EnumMap<>(class_1352.class_4134.class);
    private final java.util.EnumSet<class_1352.class_4134> disabledControls = java.util.EnumSet.noneOf(class_1352.class_4134.class);

    public void method_6277(int arg0, class_1352 arg1) { this.goals.add(new class_4135(arg0, arg1)); } // add
    public java.util.Set<class_4135> method_35115() { return this.goals; } // getGoals
    public void method_6280(class_1352 arg0) { // remove
        for (class_4135 g : new java.util.ArrayList<>(this.goals)) {
            if (g.method_19058() == arg0) { g.method_6270(); this.goals.remove(g); }
        }
        this.goalsByControl.values().removeIf(g -> g.method_19058() == arg0);
    }
    public void method_6274(class_1352.class_4134 arg0) { this.disabledControls.add(arg0); } // disableControl
    public void method_6273(class_1352.class_4134 arg0) { this.disabledControls.remove(arg0); } // enableControl

    // a full tick: stop what no longer runs, start what can, tick the running goals
    public void method_6275() { // tick
        this.goalsByControl.values().removeIf(g -> !g.method_19056() || !this.goals.contains(g));
        for (class_4135 g : this.goals) {
            if (g.method_19056() && (usesDisabled(g) || !g.method_6266())) {
                g.method_6270();
            }
        }
        this.goalsByControl.values().removeIf(g -> !g.method_19056());
        for (class_4135 g : new java.util.ArrayList<>(this.goals)) {
            if (g.method_19056() || usesDisabled(g) || !this.controlsFree(g) || !g.method_6264()) continue;
            for (class_1352.class_4134 c : g.method_19058().getControls()) {
                class_4135 old = this.goalsByControl.get(c);
                if (old != null && old != g) old.method_6270();
                this.goalsByControl.put(c, g);
            }
            g.method_6269();
        }
        this.method_33258(true);
    }

    public void method_33258(boolean arg0) { // tickGoals
        for (class_4135 g : new java.util.ArrayList<>(this.goals)) {
            if (g.method_19056() && (arg0 || g.method_38846())) g.method_6268();
        }
    }

    private boolean usesDisabled(class_4135 g) {
        for (class_1352.class_4134 c : g.method_19058().getControls()) if (this.disabledControls.contains(c)) return true;
        return false;
    }
    private boolean controlsFree(class_4135 g) {
        for (class_1352.class_4134 c : g.method_19058().getControls()) {
            class_4135 holder = this.goalsByControl.get(c);
            if (holder != null && holder.method_19056() && !holder.method_19057(g)) return false;
        }
        return true;
    }
    // Host-side read (plain name): the goals that run now
    public java.util.List<class_1352> runningGoals() {
        java.util.List<class_1352> out = new java.util.ArrayList<>();
        for (class_4135 g : this.goals) if (g.method_19056()) out.add(g.method_19058());
        return out;
    }
}
