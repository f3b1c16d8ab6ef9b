// Stand-in for Minecraft 1.21.8's ButtonBlock (class_2269): plain host state for the mod's code.
package net.minecraft;

public class class_2269 extends class_2383 {
    public class_2269(class_4970.class_2251 settings) { super(settings); this.method_9590(this.method_9564().method_11657(field_10729, false)); }

    public static class_2746 field_10729 = class_2741.field_12484; // POWERED
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(field_11177, field_10729); } // appendProperties: facing, powered
    /** Host: a wind charge presses it. */
    @Override
    public void hostOnTriggeredByExplosion(class_3218 world, class_2338 pos, class_2680 state) {
        if (!state.method_11654(field_10729)) this.method_21845(state, world, pos, null);
    }
    /** Host: pressed, it powers its neighbours and lets go after 20 ticks. */
    public void method_21845(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_1657 arg3) { // powerOn
        arg1.method_8652(arg2, arg0.method_11657(field_10729, true), 3);
        arg1.method_64310(arg2, this, 20);
    }
    @Override
    protected void method_9588(class_2680 arg0, class_3218 arg1, class_2338 arg2, class_5819 arg3) { // scheduledTick
        if (arg0.method_11654(field_10729)) arg1.method_8652(arg2, arg0.method_11657(field_10729, false), 3);
    }
}
