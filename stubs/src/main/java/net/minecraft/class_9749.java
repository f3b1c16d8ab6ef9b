// Stand-in for Minecraft 1.21.8's AdvancedExplosionBehavior (class_9749): plain host state for the mod's code.
package net.minecraft;

public class class_9749 extends class_5362 {
    private final boolean destroyBlocks;
    private final boolean damageEntities;
    private final java.util.Optional<Float> knockbackModifier;
    private final java.util.Optional<class_6885<class_2248>> immuneBlocks;

    public class_9749(boolean arg0, boolean arg1, java.util.Optional<Float> arg2, java.util.Optional<class_6885<class_2248>> arg3) {
        this.destroyBlocks = arg0;
        this.damageEntities = arg1;
        this.knockbackModifier = arg2;
        this.immuneBlocks = arg3;
    }

    // ---- host plumbing: what the world's plain explosion asks ----
    @Override public boolean hostDestroysBlocks() { return this.destroyBlocks; }
    @Override public boolean hostDamagesEntities() { return this.damageEntities; }
    @Override public double hostKnockbackModifier() { return this.knockbackModifier.orElse(1.0F); }
}
