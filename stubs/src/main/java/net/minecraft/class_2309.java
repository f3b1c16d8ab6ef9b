// Stand-in for Minecraft 1.21.8's DaylightDetectorBlock (class_2309): plain host state for the mod's code.
package net.minecraft;

public class class_2309 extends class_2237 {
    public class_2309(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(field_10897, 0).method_11657(field_10899, false));
    }

    public static class_2758 field_10897 = class_2741.field_12511; // POWER
    public static class_2746 field_10899 = class_2741.field_12501; // INVERTED
    public static void method_31642(class_1937 arg0, class_2338 arg1, class_2680 arg2, class_2603 arg3) { } // tick (the host computes no light level of its own here)

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(field_10897, field_10899); } // appendProperties: power, inverted
    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2603(class_2591.DAYLIGHT_DETECTOR, pos, state); } // createBlockEntity
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) { // getTicker: the server ticks it
        return !world.field_9236 ? method_31618(type, class_2591.DAYLIGHT_DETECTOR, (w, pos, st, be) -> method_31642(w, pos, st, be)) : null;
    }
    @Override protected boolean method_9506(class_2680 arg0) { return true; } // emitsRedstonePower
    @Override protected int method_9524(class_2680 arg0, class_1922 arg1, class_2338 arg2, class_2350 arg3) { return arg0.method_11654(field_10897); } // getWeakRedstonePower: its power
}
