// Stand-in for Minecraft 1.21.8's ServerPlayerEntity (class_3222): plain host state for the mod's code.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 arg0) { super(arg0); }
    // ---- host plumbing ----
    public class_3244 field_13987; // networkHandler
    /** Whether the player lies in a bed (the sleep manager counts it), and how long it has slept (up to 100 ticks). */
    public boolean hostSleeping;
    public int hostSleepTimer;
    @Override public void method_5773() { // tick
        this.hostSleepTimer = this.hostSleeping ? Math.min(100, this.hostSleepTimer + 1) : 0;
        super.method_5773();
    }
    public class_3218 method_51469() { return (class_3218) this.method_37908(); } // getServerWorld
    /** Host: the player breaks the block (tryBreakBlock): the block's onBreak, the block removed, its drops unless creative. */
    public boolean breakBlock(class_2338 pos) {
        class_3218 world = this.method_51469();
        class_2680 state = world.method_8320(pos);
        if (class_1937.isAirState(state)) return false;
        class_2680 broken = state.method_26204().method_9576(world, pos, state, this);
        if (!world.method_8652(pos, class_2246.field_10124.method_9564(), 3)) return false;
        if (!this.method_68878()) class_2248.method_9497(broken, world, pos);
        return true;
    }
    public void method_64398(class_2561 arg0) { this.method_7353(arg0, false); } // sendMessage
    /** Host: a right click on a block as the server's interaction manager does it: the block's use with the stack in that hand, then (main hand) its plain use. */
    public class_1269 interactBlock(class_1268 hand, class_3965 hit) {
        class_1937 world = this.method_37908();
        class_2338 pos = hit.method_17777();
        class_2680 state = world.method_8320(pos);
        class_1269 result = state.method_26204().method_55765(this.method_5998(hand), state, world, pos, this, hand, hit);
        if (result.isAccepted() || !(result instanceof class_1269.class_9862) || hand != class_1268.field_5808) return result;
        return state.method_26204().method_55766(state, world, pos, this, hit);
    }

    // ---- advancements (granted by net.minecraft.server.HostAdvancements) ----
    private final java.util.Set<class_2960> advancements = new java.util.LinkedHashSet<>();
    private final java.util.Map<class_2960, java.util.Set<String>> advancementProgress = new java.util.HashMap<>();
    /** The ids of the advancements granted to this player. */
    public java.util.Set<class_2960> getAdvancements() { return this.advancements; }
    /** The met criteria of each advancement not yet granted (and of the granted ones). */
    public java.util.Map<class_2960, java.util.Set<String>> getAdvancementProgress() { return this.advancementProgress; }
    public boolean hasAdvancement(String id) { return this.advancements.contains(class_2960.parse(id)); }

    // The server's handler is made by class_1657; the client's player gets its own handler of the same type and the
    // screen that class_3929 registered for it
    @Override
    public java.util.OptionalInt method_17355(class_3908 arg0) { // openHandledScreen
        java.util.OptionalInt syncId = super.method_17355(arg0);
        class_310 client = class_310.method_1551();
        if (syncId.isPresent() && client != null && client.field_1724 != null) openOnClient(client, this.currentScreenHandler.method_17358(), syncId.getAsInt(), arg0.method_5476());
        return syncId;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void openOnClient(class_310 client, class_3917 type, int syncId, class_2561 title) {
        if (type == null) return;
        class_1703 handler = (class_1703) type.method_17434(syncId, client.field_1724.method_31548());
        client.field_1724.currentScreenHandler = handler;
        class_3929.class_3930 provider = class_3929.getProvider(type);
        if (provider != null) client.method_1507((class_437) provider.create(handler, client.field_1724.method_31548(), title));
    }
}
