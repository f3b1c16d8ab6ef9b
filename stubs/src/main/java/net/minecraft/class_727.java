// Stand-in for Minecraft 1.21.8's BlockDustParticle (class_727): plain host state for the mod's code.
package net.minecraft;

public class class_727 extends class_4003 {
    private final class_2680 blockState;

    public class_727(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_2680 state) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.blockState = state;
        this.field_3844 = 1.0f;
    }

    public class_2680 getBlockState() { return this.blockState; }

    @Override
    public class_3999 method_18122() { return class_3999.field_17829; } // getType
}
