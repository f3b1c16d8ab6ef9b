// Stand-in for Minecraft 1.21.8's ItemUsageContext (class_1838): a use of a stack on a block.
package net.minecraft;

public class class_1838 {
    private final class_1657 player;
    private final class_1268 hand;
    private final class_3965 hit;
    private final class_1937 world;
    private final class_1799 stack;

    // Host: a use by the player with the stack in that hand
    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this(player.method_37908(), player, hand, player.method_5998(hand), hit);
    }

    public class_1838(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.world = world;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.hit = hit;
    }

    public class_1657 method_8036() { return this.player; } // getPlayer
    public class_2338 method_8037() { return this.hit.method_17777(); } // getBlockPos
    public class_2350 method_8038() { return this.hit.method_17780(); } // getSide
    public class_1799 method_8041() { return this.stack; } // getStack
    public class_1937 method_8045() { return this.world; } // getWorld
    public class_1268 method_20287() { return this.hand; } // getHand
    public class_3965 getHitResult() { return this.hit; }
}
