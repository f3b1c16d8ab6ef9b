// Stand-in for Minecraft 1.21.8's PillarBlock (class_2465): plain host state for the mod's code.
package net.minecraft;

public class class_2465 extends class_2248 {
    public class_2465(class_4970.class_2251 settings) { super(settings); this.method_9590(this.method_9564().method_11657(field_11459, class_2350.class_2351.field_11052)); }

    public static final class_2754<class_2350.class_2351> field_11459 = new class_2754<>("axis", class_2350.class_2351.class, java.util.List.of(class_2350.class_2351.values())); // AXIS
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(field_11459); } // appendProperties: axis
}
