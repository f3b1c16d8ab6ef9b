// Stand-in for Minecraft 1.21.8's ButtonBlock (class_2269): plain host state for the mod's code.
package net.minecraft;

public class class_2269 extends class_2383 {
    public class_2269(class_4970.class_2251 settings) { super(settings); }

    public static class_2746 field_10729; // POWERED
    public void method_21845(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_1657 arg3) { } // powerOn
}
