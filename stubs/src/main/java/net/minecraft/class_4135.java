// Stand-in for Minecraft 1.21.8's PrioritizedGoal (class_4135): plain host state for the mod's code.
package net.minecraft;

public class class_4135 extends class_1352 {
    private final int priority;
    private final class_1352 goal;
    private boolean running;

    public class_4135(int priority, class_1352 goal) { this.priority = priority; this.goal = goal; }

    public boolean method_19056() { return this.running; } // isRunning
    public class_1352 method_19058() { return this.goal; } // getGoal
    public int getPriority() { return this.priority; }
    // a running goal gives way to a goal of lower number (higher priority) when it can stop
    public boolean method_19057(class_4135 arg0) { return this.method_6267() && arg0.priority < this.priority; } // canBeReplacedBy
    @Override public boolean method_6264() { return this.goal.method_6264(); } // canStart
    @Override public boolean method_6266() { return this.goal.method_6266(); } // shouldContinue
    @Override public boolean method_6267() { return this.goal.method_6267(); } // canStop
    @Override public void method_6269() { if (!this.running) { this.running = true; this.goal.method_6269(); } } // start
    @Override public void method_6270() { if (this.running) { this.running = false; this.goal.method_6270(); } } // stop
    @Override public void method_6268() { this.goal.method_6268(); } // tick
    @Override public boolean method_38846() { return this.goal.method_38846(); } // shouldRunEveryTick
    @Override public java.util.EnumSet<class_1352.class_4134> getControls() { return this.goal.getControls(); }
}
