// Stand-in for Minecraft 1.21.8's LootContextPredicate (class_5258): a player predicate; the stand-in's accepts every player.
package net.minecraft;

public class class_5258 {
    private final Object tree;

    public class_5258(Object tree) { this.tree = tree; }

    // Host: whether the player passes (plain: always)
    public boolean test(class_3222 player) { return true; }
    public Object tree() { return this.tree; }
}
