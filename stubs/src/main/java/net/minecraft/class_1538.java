// Stand-in for Minecraft 1.21.8's LightningEntity (class_1538): plain host state for the mod's code.
package net.minecraft;

public class class_1538 extends class_1297 {
    public class_1538(class_1299<? extends class_1538> arg0, class_1937 arg1) { super(arg0, arg1); }
    private boolean cosmetic;
    private int life;
    public void method_29498(boolean arg0) { this.cosmetic = arg0; } // setCosmetic
    // Host-side reads (plain names: not called by the mod)
    public boolean isCosmetic() { return this.cosmetic; }
    @Override
    public void method_5773() { // tick: strikes once (burns and hurts what stands within 3 blocks unless cosmetic), gone after a few ticks
        super.method_5773();
        if (this.life == 0 && !this.cosmetic && this.method_37908() instanceof class_3218 world) {
            java.util.List<class_1297> hit = world.method_8333(this, this.method_5829().method_1009(3.0, 3.0, 3.0), e -> e.method_5805());
            if (hit != null) {
                for (class_1297 e : hit) {
                    e.method_5639(8.0F);
                    e.method_64397(world, this.hostDamageSources().lightning(), 5.0F);
                }
            }
        }
        if (++this.life > 2 && this.method_37908() != null && !this.method_37908().field_9236) this.method_31472();
    }
}
