// Stand-in for Minecraft 1.21.8's ServerPlayerEntity (class_3222): plain host state for the mod's code.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 arg0) { super(arg0); }
    // ---- host plumbing ----
    public class_3244 field_13987; // networkHandler
    /** Whether the player lies in a bed (the sleep manager counts it). */
    public boolean hostSleeping;
    public class_3218 method_51469() { return (class_3218) this.method_37908(); } // getServerWorld
    public void method_64398(class_2561 arg0) { this.method_7353(arg0, false); } // sendMessage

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
