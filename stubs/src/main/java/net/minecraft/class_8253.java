// Stand-in for Minecraft 1.21.8's CherryLeavesParticle (class_8253): plain host state for the mod's code.
package net.minecraft;

public class class_8253 extends class_4003 {
    private float field_43369; // angular velocity
    private final float field_43370;
    private final float field_43371; // angular acceleration
    private final float field_55127; // swirl radius
    private boolean field_55128; // swirls
    private boolean field_55129; // flows away
    private double field_55130; // flow x
    private double field_55131; // flow z
    private double field_55132; // swirl period

    public class_8253(class_638 world, double x, double y, double z, float gravity, float swirlRadius, boolean swirl, boolean flowAway) {
        super(world, x, y, z);
        this.field_3847 = 300;
        this.field_3844 = gravity * 0.0075f;
        this.field_43370 = 0.0f;
        this.field_43371 = 0.0f;
        this.field_55127 = swirlRadius;
        this.field_55128 = swirl;
        this.field_55129 = flowAway;
    }

    @Override
    public void method_3070() { super.method_3070(); } // tick

    @Override
    public class_3999 method_18122() { return class_3999.field_17829; } // getType
}
