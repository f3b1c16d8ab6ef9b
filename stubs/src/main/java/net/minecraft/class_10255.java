// Stand-in for Minecraft 1.21.8's AbstractBoatEntity (class_10255): plain host state for the mod's code.
package net.minecraft;

public abstract class class_10255 extends class_8836 {
    protected class_10255(class_1299<? extends class_10255> arg0, class_1937 arg1) { super(arg0, arg1); }
    @Override public double getGravity() { return 0.04; }
    @Override
    public void method_5773() { // tick: floats on water, falls elsewhere, drifts and slows down
        super.method_5773();
        class_243 v = this.method_18798();
        if (this.method_5799()) {
            double depth = this.method_5861(class_3486.field_15517);
            this.method_18800(v.field_1352 * 0.9, depth > 0.1 ? Math.min(v.field_1351 + 0.04, 0.1) : v.field_1351 * 0.5, v.field_1350 * 0.9);
        } else {
            this.method_56990();
            v = this.method_18798();
            float f = this.method_24828() ? 0.5F : 0.98F;
            this.method_18800(v.field_1352 * f, v.field_1351, v.field_1350 * f);
        }
        this.method_5784(class_1313.field_6308, this.method_18798());
    }
}
