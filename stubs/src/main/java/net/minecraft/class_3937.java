// Stand-in for Minecraft 1.21.8's CampfireSmokeParticle (class_3937): plain host state for the mod's code.
package net.minecraft;

public class class_3937 extends class_4003 {
    public class_3937(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.field_3847 = 100;
        this.field_3844 = 3.0E-6f;
    }

    @Override
    public void method_3070() { super.method_3070(); } // tick

    @Override
    public class_3999 method_18122() { return class_3999.field_17829; } // getType
}
