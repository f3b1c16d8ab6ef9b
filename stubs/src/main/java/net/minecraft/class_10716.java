// Stand-in for Minecraft 1.21.8's TintedParticleLeavesBlock (class_10716): leaves whose falling leaf is tinted.
package net.minecraft;

public class class_10716 extends class_2397 {
    public class_10716(class_4970.class_2251 settings) { super(settings); }

    @Override
    public void method_67234(class_1937 arg0, class_2338 arg1, class_5819 arg2) { super.method_67234(arg0, arg1, arg2); } // spawnLeafParticle
}
