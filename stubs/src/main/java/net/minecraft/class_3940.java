// Stand-in for Minecraft 1.21.8's BillboardParticle (class_3940): plain host state for the mod's code.
package net.minecraft;

public abstract class class_3940 extends class_703 {
    protected float field_17867 = 0.1f; // scale

    protected class_3940(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    protected class_3940(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }

    @Override
    public class_703 method_3087(float arg0) { // scale
        this.field_17867 *= arg0;
        return super.method_3087(arg0);
    }

    public float method_18132(float arg0) { return this.field_17867; } // getSize
    protected float method_18133() { return 0f; } // getMinU
    protected float method_18134() { return 1f; } // getMaxU
    protected float method_18135() { return 0f; } // getMinV
    protected float method_18136() { return 1f; } // getMaxV
}
