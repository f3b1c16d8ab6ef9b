// Stand-in for Minecraft 1.21.8's SnowBlock (class_2488): plain host state for the mod's code.
package net.minecraft;

public class class_2488 extends class_2248 {
    public class_2488(class_4970.class_2251 settings) { super(settings); }

    public static class_2758 field_11518 = class_2758.method_11867("layers", 1, 8); // LAYERS

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(field_11518); } // appendProperties
}
