// Stand-in for Minecraft 1.21.8's EntityType (class_1299): plain host state for the mod's code.
package net.minecraft;

/**
 * Keeps an entity type's fixed settings, which the nested builder copies in when register builds
 * the type under a minecraft key and adds it to the entity type registry; create passes the world
 * to the stored factory.
 */
public class class_1299<T extends class_1297> {
    public static class_1299 field_6046 = register("creeper", class_1299.class_1300.<class_1297>method_5903((type, world) -> null, class_1311.field_6302).method_17687(0.6f, 1.7f)); // CREEPER (no creeper stand-in class: its factory makes nothing)
    public static class_1299<class_1542> field_6052 = register("item", class_1299.class_1300.<class_1542>method_5903(class_1542::new, class_1311.field_17715).method_17687(0.25f, 0.25f).method_27299(6).method_27300(20)); // ITEM
    public static class_1299<class_1506> field_6075 = register("skeleton_horse", class_1299.class_1300.<class_1506>method_5903(class_1506::new, class_1311.field_17715).method_17687(1.3964844f, 1.6f).method_27299(10)); // SKELETON_HORSE
    public static class_1299 field_6077 = register("villager", class_1299.class_1300.<class_1646>method_5903(class_1646::new, class_1311.field_17715).method_17687(0.6f, 1.95f).method_27299(10)); // VILLAGER
    public static class_1299 field_6093 = register("pig", class_1299.class_1300.<class_1452>method_5903(class_1452::new, class_1311.field_17715).method_17687(0.9f, 0.9f).method_27299(10)); // PIG
    public static class_1299<class_1538> field_6112 = register("lightning_bolt", class_1299.class_1300.<class_1538>method_5903(class_1538::new, class_1311.field_17715).method_5904().method_17687(0.0f, 0.0f).method_27299(16).method_27300(Integer.MAX_VALUE)); // LIGHTNING_BOLT
    public static class_1299<class_1614> field_6125 = register("silverfish", class_1299.class_1300.<class_1614>method_5903(class_1614::new, class_1311.field_6302).method_17687(0.4f, 0.3f).method_27299(8)); // SILVERFISH
    public static class_1299<class_1613> field_6137 = register("skeleton", class_1299.class_1300.<class_1613>method_5903(class_1613::new, class_1311.field_6302).method_17687(0.6f, 1.99f).method_27299(8)); // SKELETON
    public static class_1299<class_1657> field_6097 = register("player", class_1299.class_1300.<class_1657>method_5903((type, world) -> null, class_1311.field_17715).method_5904().method_5901().method_17687(0.6f, 1.8f).method_27299(32).method_27300(2)); // PLAYER (players are made by the host, not by the type)
    // Host constants (plain names: the intermediary names of these two types are not used by the mod)
    public static final class_1299<class_11187> HAPPY_GHAST = register("happy_ghast", class_1299.class_1300.<class_11187>method_5903(class_11187::new, class_1311.field_17715).method_17687(4.0f, 4.0f).method_27299(10)); // HAPPY_GHAST
    public static final class_1299<HostBoatEntity> OAK_BOAT = register("oak_boat", class_1299.class_1300.<HostBoatEntity>method_5903(HostBoatEntity::new, class_1311.field_17715).method_17687(1.375f, 0.5625f).method_27299(10)); // OAK_BOAT
    private final class_1299.class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final float width;
    private final float height;
    private final boolean fireImmune;
    private final boolean summonable;
    private final boolean saveable;
    private final boolean spawnableFarFromPlayer;
    private final boolean alwaysUpdateVelocity;
    private final int maxTrackingRange;
    private final int trackingTickInterval;
    private final class_5321<class_1299<?>> key;

    private class_1299(class_1299.class_1300<T> builder, class_5321<class_1299<?>> key) {
        this.factory = builder.factory;
        this.spawnGroup = builder.spawnGroup;
        this.width = builder.width;
        this.height = builder.height;
        this.fireImmune = builder.fireImmune;
        this.summonable = builder.summonable;
        this.saveable = builder.saveable;
        this.spawnableFarFromPlayer = builder.spawnableFarFromPlayer;
        this.alwaysUpdateVelocity = builder.alwaysUpdateVelocity;
        this.maxTrackingRange = builder.maxTrackingRange;
        this.trackingTickInterval = builder.trackingTickInterval;
        this.key = key;
    }

    /**
     * The spawn reason is ignored and the factory always runs, whereas Minecraft returns null
     * without calling it when the world's feature flags do not enable the type.
     */
    public T method_5883(class_1937 arg0, class_3730 arg1) { return this.factory.create(this, arg0); } // create
    public class_1311 method_5891() { return this.spawnGroup; } // getSpawnGroup
    public int method_18387() { return this.maxTrackingRange; } // getMaxTrackDistance
    // Host-side getters (plain names: not called by the mod)
    public float getWidth() { return this.width; }
    public float getHeight() { return this.height; }
    public boolean isFireImmune() { return this.fireImmune; }
    public boolean isSummonable() { return this.summonable; }
    public boolean isSaveable() { return this.saveable; }
    public boolean isSpawnableFarFromPlayer() { return this.spawnableFarFromPlayer; }
    public boolean alwaysUpdatesVelocity() { return this.alwaysUpdateVelocity; }
    public int getTrackingTickInterval() { return this.trackingTickInterval; }
    public class_5321<class_1299<?>> getKey() { return this.key; }

    // Host plumbing: a vanilla entity type built under its key and registered as minecraft:<name>
    @SuppressWarnings("unchecked")
    private static <T extends class_1297> class_1299<T> register(String name, class_1299.class_1300<T> builder) {
        class_5321<class_1299<?>> key = class_5321.method_29179(class_7924.field_41266, class_2960.method_60656(name));
        return (class_1299<T>) class_2378.method_39197(class_7923.field_41177, key, builder.method_5905(key));
    }

    public static class class_1300<T extends class_1297> {
        private final class_1299.class_4049<T> factory;
        private final class_1311 spawnGroup;
        private float width = 0.6F;
        private float height = 1.8F;
        private boolean fireImmune;
        private boolean summonable = true;
        private boolean saveable = true;
        private boolean spawnableFarFromPlayer;
        private boolean alwaysUpdateVelocity;
        private int maxTrackingRange = 5;
        private int trackingTickInterval = 3;

        private class_1300(class_1299.class_4049<T> factory, class_1311 spawnGroup) {
            this.factory = factory;
            this.spawnGroup = spawnGroup;
        }

        public class_1299.class_1300<T> method_5901() { this.summonable = false; return this; } // disableSummon
        public static <T extends class_1297> class_1299.class_1300<T> method_5903(class_1299.class_4049<T> arg0, class_1311 arg1) { return new class_1300<>(arg0, arg1); } // create
        public class_1299.class_1300<T> method_5904() { this.saveable = false; return this; } // disableSaving
        public class_1299<T> method_5905(class_5321<class_1299<?>> arg0) { return new class_1299<>(this, arg0); } // build
        public class_1299.class_1300<T> method_17687(float arg0, float arg1) { this.width = arg0; this.height = arg1; return this; } // dimensions
        public class_1299.class_1300<T> method_19947() { this.fireImmune = true; return this; } // makeFireImmune
        public class_1299.class_1300<T> method_20815() { this.spawnableFarFromPlayer = true; return this; } // spawnableFarFromPlayer
        public class_1299.class_1300<T> method_27299(int arg0) { this.maxTrackingRange = arg0; return this; } // maxTrackingRange
        public class_1299.class_1300<T> method_27300(int arg0) { this.trackingTickInterval = arg0; return this; } // trackingTickInterval
        // Fabric API's FabricEntityType.Builder, injected into the vanilla builder
        public class_1299.class_1300<T> alwaysUpdateVelocity(boolean arg0) { this.alwaysUpdateVelocity = arg0; return this; }
    }

    @FunctionalInterface
    public static interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world); // EntityFactory.create
    }
}
