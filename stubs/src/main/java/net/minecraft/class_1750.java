// Stand-in for Minecraft 1.21.8's ItemPlacementContext (class_1750): a use that places a block.
package net.minecraft;

public class class_1750 extends class_1838 {
    public class_1750(class_1657 player, class_1268 hand, class_3965 hit) { super(player, hand, hit); }

    public class_1750(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) { super(world, player, hand, stack, hit); }

    // The horizontal direction the player faces (north when there is no player)
    public class_2350 method_7715() { return this.method_8036() == null ? class_2350.field_11043 : this.method_8036().method_5755(); } // getPlayerLookDirection
}
