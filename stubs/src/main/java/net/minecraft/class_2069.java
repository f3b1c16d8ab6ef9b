// Stand-in for Minecraft 1.21.8's ItemDurabilityChangedCriterion (class_2069): the stand-in loads no vanilla advancement on it, so it only counts.
package net.minecraft;

public class class_2069 {
    private int triggered;

    public void method_8960(class_3222 arg0, class_1799 arg1, int arg2) { this.triggered++; } // trigger

    public int getTriggerCount() { return this.triggered; }
}
