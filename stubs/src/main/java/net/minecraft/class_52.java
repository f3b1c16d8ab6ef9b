// Stand-in for Minecraft 1.21.8's LootTable (class_52): a loot table read from data/<ns>/loot_table/<path>.json.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Plain loot: pools with constant or uniform rolls, weighted "minecraft:item" entries and
 * set_count functions; anything else in the JSON is kept but not applied.
 */
public class class_52 {
    private static final Map<class_5321<class_52>, class_52> LOADED = new java.util.HashMap<>();
    private final class_2960 id;
    private final Map<String, Object> tree;

    class_52(class_2960 id, Map<String, Object> tree) {
        this.id = id;
        this.tree = tree;
    }

    /** Host: the table for the key, read once; null when there is no such file. */
    @SuppressWarnings("unchecked")
    public static synchronized class_52 get(class_5321<class_52> key) {
        if (key == null) return null;
        if (LOADED.containsKey(key)) return LOADED.get(key);
        class_2960 id = key.method_29177();
        Object tree = net.minecraft.server.HostAdvancements.readJson("data/" + id.getNamespace() + "/loot_table/" + id.method_12832() + ".json");
        class_52 table = tree instanceof Map<?, ?> m ? new class_52(id, (Map<String, Object>) m) : null;
        LOADED.put(key, table);
        return table;
    }

    public class_2960 getId() { return this.id; }
    public Map<String, Object> getTree() { return this.tree; }

    /** Host: rolls the pools with the seed; items the item registry does not know are left out. */
    @SuppressWarnings("unchecked")
    public List<class_1799> generate(long seed) {
        java.util.Random random = new java.util.Random(seed);
        List<class_1799> out = new ArrayList<>();
        if (!(this.tree.get("pools") instanceof List<?> pools)) return out;
        for (Object p : pools) {
            if (!(p instanceof Map<?, ?> pool) || !(pool.get("entries") instanceof List<?> entries) || entries.isEmpty()) continue;
            // Only the rolls count is read; the game's pools also add bonus rolls scaled by the
            // player's luck.
            int rolls = roll(pool.get("rolls"), random);
            int total = 0;
            for (Object e : entries) total += weight(e);
            for (int r = 0; r < rolls && total > 0; r++) {
                int pick = random.nextInt(total);
                for (Object e : entries) {
                    pick -= weight(e);
                    if (pick >= 0) continue;
                    Map<String, Object> entry = (Map<String, Object>) e;
                    if ("minecraft:item".equals(entry.get("type"))) {
                        // An item name the registry does not know is skipped here, while the game
                        // would fail to load the whole table.
                        class_1792 item = class_7923.field_41178.get(class_2960.parse(String.valueOf(entry.get("name"))));
                        if (item != null) {
                            int count = 1;
                            if (entry.get("functions") instanceof List<?> fns) for (Object f : fns)
                                if (f instanceof Map<?, ?> fn && "minecraft:set_count".equals(fn.get("function"))) count = roll(fn.get("count"), random);
                            out.add(new class_1799(item, count));
                        }
                    }
                    break;
                }
            }
        }
        return out;
    }

    private static int weight(Object entry) {
        return entry instanceof Map<?, ?> m && m.get("weight") instanceof Number n ? n.intValue() : 1;
    }

    private static int roll(Object value, java.util.Random random) {
        if (value instanceof Number n) return n.intValue();
        if (value instanceof Map<?, ?> m) {
            if (m.get("min") instanceof Number min && m.get("max") instanceof Number max) {
                int lo = (int) Math.floor(min.doubleValue()), hi = (int) Math.floor(max.doubleValue());
                return hi <= lo ? lo : lo + random.nextInt(hi - lo + 1);
            }
            if (m.get("value") instanceof Number v) return v.intValue();
        }
        return 1;
    }

    @Override
    public String toString() { return "LootTable[" + this.id + "]"; }
}
