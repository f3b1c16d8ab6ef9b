// Stand-in for Minecraft 1.21.8's ExplosionBehavior (class_5362): plain host state for the mod's code.
package net.minecraft;

public class class_5362 {
    // ---- host plumbing: what the world's plain explosion asks ----
    public boolean hostDestroysBlocks() { return true; }
    public boolean hostDamagesEntities() { return true; }
    public double hostKnockbackModifier() { return 1.0; }
}
