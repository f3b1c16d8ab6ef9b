// Stand-in for Minecraft 1.21.8's LeavesBlock (class_2397): plain host state for the mod's code.
package net.minecraft;

public abstract class class_2397 extends class_2248 implements class_3737 {
    protected class_2397(class_4970.class_2251 settings) { super(settings); }

    public static class_2746 field_11200; // PERSISTENT
    @Override
    public void method_9496(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_5819 arg3) { // randomDisplayTick
        if (arg3.method_43048(10) == 0) this.method_67234(arg1, arg2, arg3);
    }
    public void method_67234(class_1937 arg0, class_2338 arg1, class_5819 arg2) { } // spawnLeafParticle
}
