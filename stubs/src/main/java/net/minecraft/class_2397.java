// Stand-in for Minecraft 1.21.8's LeavesBlock (class_2397): plain host state for the mod's code.
package net.minecraft;

public abstract class class_2397 extends class_2248 implements class_3737 {
    protected class_2397(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(field_11200, false));
    }

    public static final class_2746 field_11200 = class_2746.method_11825("persistent"); // PERSISTENT

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { // appendProperties
        arg0.method_11667(field_11200);
    }
    @Override
    public void method_9496(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_5819 arg3) { // randomDisplayTick
        if (arg3.method_43048(10) == 0) this.method_67234(arg1, arg2, arg3);
    }
    public void method_67234(class_1937 arg0, class_2338 arg1, class_5819 arg2) { // spawnLeafParticle
        // On the client a falling leaf (a leaves particle) starts just under the block, at a random spot.
        if (!(arg0 instanceof class_638 world) || class_310.method_1551() == null || class_310.method_1551().field_1713 == null) return;
        double x = arg1.method_10263() + arg2.method_43058();
        double y = arg1.method_10264() - 0.05;
        double z = arg1.method_10260() + arg2.method_43058();
        class_310.method_1551().field_1713.addParticle(new class_8253(world, x, y, z, 1.0F, 0.0F, false, false));
    }
}
