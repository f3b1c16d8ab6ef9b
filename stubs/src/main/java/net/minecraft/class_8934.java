// Stand-in for Minecraft 1.21.8's LootableInventory (class_8934): a container that keeps the loot table it is to fill from.
package net.minecraft;

public interface class_8934 {
    // Host: the loot table key and seed per container (kept here, as the interface holds no fields)
    java.util.Map<class_8934, Object[]> LOOT = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    default void method_54867(class_5321 arg0, long arg1) { LOOT.put(this, new Object[]{arg0, arg1}); } // setLootTable

    // Host: the key set (or null) and its seed
    @SuppressWarnings("unchecked")
    default class_5321<class_52> getLootTable() { Object[] l = LOOT.get(this); return l == null ? null : (class_5321<class_52>) l[0]; }
    default long getLootTableSeed() { Object[] l = LOOT.get(this); return l == null ? 0L : (Long) l[1]; }
}
