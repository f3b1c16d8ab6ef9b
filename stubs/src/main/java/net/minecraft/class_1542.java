// Stand-in for Minecraft 1.21.8's ItemEntity (class_1542): plain host state for the mod's code.
package net.minecraft;

public class class_1542 extends class_1297 implements class_8046 {
    public class_1542(class_1299<? extends class_1542> arg0, class_1937 arg1) { super(arg0, arg1); }
    // ItemEntity(World, x, y, z, ItemStack): a dropped stack with a small random throw
    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(class_1299.field_6052, world);
        this.method_5814(x, y, z);
        this.method_36456(this.field_5974.method_43057() * 360.0F);
        this.method_18800(this.field_5974.method_43058() * 0.2 - 0.1, 0.2, this.field_5974.method_43058() * 0.2 - 0.1);
        this.method_6979(stack);
        this.field_7202 = 10;
    }
    private int field_7202; // pickupDelay
    private int field_7204; // itemAge
    private class_1799 stack;

    // Host-side (plain names: not called by the mod)
    public int getPickupDelay() { return this.field_7202; }
    public void setPickupDelay(int ticks) { this.field_7202 = ticks; }
    public int getItemAge() { return this.field_7204; }
    @Override public double getGravity() { return 0.04; }

    // ItemEntityMixin replaces this tick with its own; this one is the plain fall, drift and age
    @Override
    public void method_5773() { // tick
        if (this.method_6983().method_7960()) { this.method_31472(); return; }
        super.method_5773();
        if (this.field_7202 > 0 && this.field_7202 != 32767) --this.field_7202;
        if (this.method_5799() && this.method_5861(class_3486.field_15517) > 0.1) this.method_6974();
        else if (this.method_5771() && this.method_5861(class_3486.field_15518) > 0.1) this.method_24348();
        else this.method_56990();
        this.method_5784(class_1313.field_6308, this.method_18798());
        this.method_18799(this.method_18798().method_18805(0.98, 0.98, 0.98));
        // On ground the sideways slowdown here is a fixed 0.6; the game uses the slipperiness of
        // the block below, so items slide farther on ice.
        if (this.method_24828()) this.method_18799(this.method_18798().method_18805(0.6, -0.5, 0.6));
        // Merges are tried every 40 ticks here; the game tries every 2 ticks while the item moves
        // into another block.
        if (this.field_6012 % 40 == 0 && !this.method_37908().field_9236 && this.method_20397()) this.method_6973();
        if (this.field_7204 != -32768) ++this.field_7204;
        if (!this.method_37908().field_9236 && this.field_7204 >= 6000) this.method_31472();
    }
    // merges with the same items within half a block around
    public void method_6973() { // tryMerge
        class_1937 w = this.method_37908();
        if (w == null) return;
        java.util.List<class_1542> near = w.method_8390(class_1542.class, this.method_5829().method_1009(0.5, 0.0, 0.5), e -> e != this && e.method_20397());
        if (near == null) return;
        for (class_1542 other : near) {
            if (!this.method_20397()) return;
            class_1799 a = this.method_6983(), b = other.method_6983();
            // Only the item is compared here; the game merges stacks only when their components
            // match as well.
            if (a.method_7909() != b.method_7909()) continue;
            int move = Math.min(b.method_7947(), a.method_7914() - a.method_7947());
            if (move <= 0) continue;
            a.method_7939(a.method_7947() + move);
            b.method_7934(move);
            this.field_7202 = Math.max(this.field_7202, other.field_7202);
            this.field_7204 = Math.min(this.field_7204, other.field_7204);
            if (b.method_7960()) other.method_31472();
        }
    }
    public void method_6974() { // applyWaterBuoyancy
        class_243 v = this.method_18798();
        this.method_18800(v.field_1352 * 0.99, v.field_1351 + (v.field_1351 < 0.06 ? 5.0E-4 : 0.0), v.field_1350 * 0.99);
    }
    public void method_6979(class_1799 arg0) { this.stack = arg0; } // setStack
    public class_1799 method_6983() { return this.stack != null ? this.stack : class_1799.field_8037; } // getStack
    private boolean method_20397() { // canMerge
        class_1799 s = this.method_6983();
        return this.method_5805() && this.field_7202 != 32767 && this.field_7204 != -32768 && this.field_7204 < 6000 && s.method_7947() < s.method_7914();
    }
    public void method_24348() { // applyLavaBuoyancy
        class_243 v = this.method_18798();
        this.method_18800(v.field_1352 * 0.95, v.field_1351 + (v.field_1351 < 0.06 ? 5.0E-4 : 0.0), v.field_1350 * 0.95);
    }
    @Override
    public void method_5652(class_11372 arg0) { // writeCustomData
        // Health, owner and thrower are not saved here, unlike the game, which writes them too.
        arg0.method_71471("Age", (short) this.field_7204);
        arg0.method_71471("PickupDelay", (short) this.field_7202);
        if (this.stack != null && !this.stack.method_7960() && class_1799.field_24671 != null) arg0.method_71468("Item", class_1799.field_24671, this.stack);
    }
    @Override
    public void method_5749(class_11368 arg0) { // readCustomData
        java.util.Optional<Short> age = arg0.method_71426("Age", com.mojang.serialization.Codec.SHORT);
        if (age != null) age.ifPresent(a -> this.field_7204 = a);
        java.util.Optional<Short> delay = arg0.method_71426("PickupDelay", com.mojang.serialization.Codec.SHORT);
        if (delay != null) delay.ifPresent(d -> this.field_7202 = d);
        if (class_1799.field_24671 != null) {
            java.util.Optional<class_1799> item = arg0.method_71426("Item", class_1799.field_24671);
            if (item != null) item.ifPresent(this::method_6979);
        }
    }
}
