// Stand-in for Minecraft 1.21.8's ProjectileEntity (class_1676): plain host state for the mod's code.
package net.minecraft;

public abstract class class_1676 extends class_1297 implements class_8046 {
    protected class_1676(class_1299<? extends class_1676> arg0, class_1937 arg1) { super(arg0, arg1); }
    private class_1297 owner;
    private java.util.UUID ownerUuid;
    public void method_7432(class_1297 arg0) { this.owner = arg0; this.ownerUuid = arg0 != null ? arg0.method_5667() : null; } // setOwner
    @Override
    public class_1297 method_24921() { // getOwner
        if (this.owner != null && !this.owner.method_31481()) return this.owner;
        if (this.ownerUuid != null && this.method_37908() != null) {
            class_1297 e = this.method_37908().method_66347(this.ownerUuid);
            if (e != null) this.owner = e;
            return e;
        }
        return null;
    }
    protected void method_7454(class_3966 arg0) { } // onEntityHit
    public boolean method_26958(class_1297 arg0) { // canHit
        class_1297 o = this.method_24921();
        // Unlike Minecraft's projectile, there is no flag here for having left the owner, so an
        // entity joined to the owner through a vehicle stays unhittable for the whole flight.
        return arg0.method_5863() && !arg0.field_5960 && (o == null || !o.method_5794(arg0));
    }
    @Override
    public void method_5652(class_11372 arg0) { // writeCustomData
        if (this.ownerUuid != null) arg0.method_71468("Owner", com.mojang.serialization.Codec.STRING, this.ownerUuid.toString());
    }
    @Override
    public void method_5749(class_11368 arg0) { // readCustomData
        java.util.Optional<String> o = arg0.method_71426("Owner", com.mojang.serialization.Codec.STRING);
        if (o != null) o.ifPresent(s -> { this.ownerUuid = java.util.UUID.fromString(s); this.owner = null; });
    }
}
