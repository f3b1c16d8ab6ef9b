// Stand-in for Minecraft 1.21.8's BedBlock (class_2244): plain host state for the mod's code.
package net.minecraft;

public class class_2244 extends class_2383 implements class_2343 {
    public class_2244(class_4970.class_2251 settings) { super(settings); this.method_9590(this.method_9564().method_11657(field_9968, false)); }

    public static class_2746 field_9968 = class_2746.method_11825("occupied"); // OCCUPIED
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(field_9968); } // appendProperties
    public static boolean method_27352(class_1937 arg0) { return arg0.method_8597().hostBedWorks; } // isBedWorking
    @Override
    protected class_1269 method_55766(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_1657 arg3, class_3965 arg4) { return super.method_55766(arg0, arg1, arg2, arg3, arg4); } // onUse
}
