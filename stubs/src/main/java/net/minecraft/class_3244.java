// Stand-in for Minecraft 1.21.8's ServerPlayNetworkHandler (class_3244): plain host state for the mod's code.
package net.minecraft;

public class class_3244 {
    public class_3222 field_14140; // player
    public final net.minecraft.server.MinecraftServer server;
    /** Ticks the player has floated in the air (the flying check); the host kicks at 80 as the game does. */
    public int floatingTicks;
    /** Why the player was kicked, or null. */
    public String kickedFor;
    public class_3244(net.minecraft.server.MinecraftServer server, class_3222 player) {
        this.server = server;
        this.field_14140 = player;
        player.field_13987 = this;
    }
    /** Whether the entity floats with only air below its feet. */
    public boolean method_29780(class_1297 arg0) { // isEntityOnAir
        class_238 box = class_1937.boxOf(arg0).method_1009(0.0625, 0.0625, 0.0625).method_989(0.0, -0.55, 0.0);
        return arg0.method_37908().method_8587(arg0, box);
    }
    /** One network tick: the flying check of a player that is not allowed to fly. */
    public void method_18784() { // tick
        class_3222 player = this.field_14140;
        if (!player.method_24828() && !player.method_7325() && this.method_29780(player)) {
            if (++this.floatingTicks > 80 && this.kickedFor == null) {
                this.kickedFor = "multiplayer.disconnect.flying";
            }
        } else {
            this.floatingTicks = 0;
        }
    }
}
