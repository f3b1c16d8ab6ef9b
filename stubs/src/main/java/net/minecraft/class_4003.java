// Stand-in for Minecraft 1.21.8's SpriteBillboardParticle (class_4003): plain host state for the mod's code.
package net.minecraft;

public abstract class class_4003 extends class_3940 {
    protected class_1058 field_17886; // sprite

    protected class_4003(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    protected class_4003(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }

    public void method_18140(class_4002 arg0) { this.method_18141(arg0.method_18139(this.field_3840)); } // setSprite
    public void method_18141(class_1058 arg0) { this.field_17886 = arg0; } // setSprite
}
