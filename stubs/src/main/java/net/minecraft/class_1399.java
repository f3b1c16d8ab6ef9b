// Stand-in for Minecraft 1.21.8's RevengeGoal (class_1399): plain host state for the mod's code.
package net.minecraft;

public class class_1399 extends class_1352 {
    protected final class_1314 mob;
    private final Class<?>[] noRevengeTypes;
    private Class<?>[] noHelpTypes;
    private boolean groupRevenge;

    public class_1399(class_1314 arg0, Class<?>... arg1) { this.mob = arg0; this.noRevengeTypes = arg1; }

    public class_1399 method_6318(Class<?>... arg0) { this.groupRevenge = true; this.noHelpTypes = arg0; return this; } // setGroupRevenge
}
