// Stand-in for Minecraft 1.21.8's TrapdoorBlock (class_2533): plain host state for the mod's code.
package net.minecraft;

public class class_2533 extends class_2383 {
    public class_2533(class_4970.class_2251 settings) { super(settings); }
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(field_11177); } // appendProperties: facing
}
