// Stand-in for Minecraft 1.21.8's VehicleEntity (class_8836): plain host state for the mod's code.
package net.minecraft;

public abstract class class_8836 extends class_1297 {
    protected class_8836(class_1299<? extends class_8836> arg0, class_1937 arg1) { super(arg0, arg1); }
    private float damageWobble;
    public float getDamageWobbleStrength() { return this.damageWobble; }
    @Override public boolean method_5863() { return !this.method_31481(); } // canHit
    @Override public boolean method_30948(class_1297 arg0) { return true; } // isCollidable
    @Override
    public boolean method_64397(class_3218 arg0, class_1282 arg1, float arg2) { // damage: breaks once hit hard enough
        if (this.method_31481()) return true;
        this.damageWobble += arg2 * 10.0F;
        arg0.method_8421(this, (byte) 2);
        if (this.damageWobble > 40.0F || arg1.method_5529() instanceof class_1657 p && p.method_68878()) this.method_31472();
        return true;
    }
    @Override
    public void method_5773() { // tick
        if (this.damageWobble > 0.0F) this.damageWobble = Math.max(0.0F, this.damageWobble - 1.0F);
        super.method_5773();
    }
}
