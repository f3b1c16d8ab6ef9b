// Stand-in for Minecraft 1.21.8's TooltipState (class_9110): plain host state for the mod's code.
package net.minecraft;

public class class_9110 {
    class_7919 tooltip;
    public class_7919 method_56137() { return this.tooltip; } // getTooltip
}
