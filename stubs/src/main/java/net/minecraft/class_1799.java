// Stand-in for Minecraft 1.21.8's ItemStack (class_1799): an item, a count and a component map over the item's defaults.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class class_1799 implements class_9473 {
    public static class_1799 field_8037 = new class_1799((class_1935) null, 0); // EMPTY
    // {id, count, components}: components by their registry id, each through its type's codec
    public static Codec<class_1799> field_24671 = Codec.of(class_1799::encode, class_1799::decode); // CODEC

    private final class_1792 item;
    private int count;
    // Components set on this stack; a null value removes the item's default
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public class_1792 method_7909() { return this.method_7960() ? class_1792.air() : this.item; } // getItem
    public int method_7947() { return this.method_7960() ? 0 : this.count; } // getCount
    public void method_7939(int arg0) { if (this != field_8037) this.count = arg0; } // setCount
    public void method_7934(int arg0) { this.method_7939(this.count - arg0); } // decrement
    public boolean method_7960() { // isEmpty
        return this == field_8037 || this.item == null || this.count <= 0 || "minecraft:air".equals(String.valueOf(class_7923.field_41178.method_10221(this.item)));
    }
    /**
     * The item's own limit is used here, unlike Minecraft, which reads the max stack size
     * component, so a stack that overrides that component still reports the item's limit.
     */
    public int method_7914() { return this.method_7960() ? 1 : this.item.getMaxCount(); } // getMaxCount
    public int method_7936() { Integer max = (Integer) this.method_58694(class_9334.field_50072); return max == null ? 0 : max; } // getMaxDamage
    public int method_7919() { Integer damage = (Integer) this.method_58694(class_9334.field_49629); return damage == null ? 0 : damage; } // getDamage
    public void method_7974(int arg0) { this.method_57379(class_9334.field_49629, Math.clamp(arg0, 0, Math.max(0, this.method_7936()))); } // setDamage

    public class_1799 method_7972() { // copy
        if (this.method_7960()) return field_8037;
        class_1799 copy = new class_1799(this.item, this.count);
        copy.components.putAll(this.components);
        return copy;
    }
    public class_1799 method_56701(class_1935 arg0, int arg1) { // copyComponentsToNewStack
        if (this.method_7960()) return field_8037;
        class_1799 copy = new class_1799(arg0, arg1);
        copy.components.putAll(this.components);
        return copy;
    }
    public static boolean method_7973(class_1799 arg0, class_1799 arg1) { // areEqual
        if (arg0 == arg1) return true;
        return arg0.method_7947() == arg1.method_7947() && areItemsAndComponentsEqual(arg0, arg1);
    }
    public boolean method_31574(class_1792 arg0) { return this.method_7909() == arg0; } // isOf
    public boolean method_31573(class_6862 arg0) { return this.method_7909().method_40131().method_40220(arg0); } // isIn
    public void method_57008(int arg0, class_1309 arg1) { // decrementUnlessCreative
        if (!(arg1 instanceof class_1657 player && player.method_68878())) this.method_7934(arg0);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> arg0) { // get
        if (this.components.containsKey(arg0)) return (T) this.components.get(arg0);
        return this.item == null ? null : (T) this.item.getDefaultComponent(arg0);
    }
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> arg0, T arg1) { // set: the previous value; null removes
        T old = this.method_58694(arg0);
        if (this != field_8037) this.components.put(arg0, arg1);
        return old;
    }
    public class_9304 method_58657() { // getEnchantments
        class_9304 e = (class_9304) this.method_58694(class_9334.field_49633);
        return e == null ? class_9304.field_49385 : e;
    }

    // Host helpers
    /** Takes up to amount off this stack into a new stack with the same components. */
    public class_1799 split(int amount) {
        int n = Math.min(amount, this.method_7947());
        class_1799 out = this.method_56701(this.item, n);
        this.method_7934(n);
        return out;
    }
    public boolean contains(class_9331<?> type) { return this.method_58694(type) != null; }
    /** The components set on this stack itself (over the item's defaults). */
    public Map<class_9331<?>, Object> getComponentChanges() { return java.util.Collections.unmodifiableMap(this.components); }
    public static boolean areItemsAndComponentsEqual(class_1799 a, class_1799 b) {
        if (a.method_7909() != b.method_7909()) return false;
        if (a.method_7960() && b.method_7960()) return true;
        java.util.Set<class_9331<?>> keys = new java.util.HashSet<>(a.components.keySet());
        keys.addAll(b.components.keySet());
        for (class_9331<?> k : keys) if (!Objects.equals(a.method_58694(k), b.method_58694(k))) return false;
        return true;
    }

    private static Object encode(class_1799 stack) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", String.valueOf(class_7923.field_41178.method_10221(stack.method_7909())));
        // An empty stack encodes here as air with count 0, whereas Minecraft's stack codec refuses
        // to encode an empty stack.
        map.put("count", stack.method_7947());
        Map<String, Object> comps = new LinkedHashMap<>();
        for (Map.Entry<class_9331<?>, Object> e : stack.components.entrySet()) {
            class_2960 id = class_7923.field_49658.method_10221(e.getKey());
            Codec<Object> codec = e.getKey() instanceof class_9331.class_9332.Built<?> b ? (Codec<Object>) b.codec() : null;
            if (id == null || codec == null) continue;
            comps.put(e.getValue() == null ? "!" + id : id.toString(), e.getValue() == null ? Map.of() : codec.encode(e.getValue()));
        }
        if (!comps.isEmpty()) map.put("components", comps);
        return map;
    }

    @SuppressWarnings("unchecked")
    private static class_1799 decode(Object tree) {
        if (!(tree instanceof Map<?, ?> map)) throw new IllegalArgumentException("not a stack: " + tree);
        class_1792 item = class_7923.field_41178.get(class_2960.parse(String.valueOf(map.get("id"))));
        if (item == null) throw new IllegalArgumentException("unknown item " + map.get("id"));
        Object count = map.get("count");
        // Any count is accepted here, including zero or negative, unlike Minecraft's stack codec,
        // which limits the count to 1 through 99 and rejects air as the id.
        class_1799 stack = new class_1799(item, count == null ? 1 : ((Number) count).intValue());
        if (map.get("components") instanceof Map<?, ?> comps) {
            for (Map.Entry<?, ?> e : comps.entrySet()) {
                String key = String.valueOf(e.getKey());
                boolean removed = key.startsWith("!");
                class_9331<?> type = class_7923.field_49658.get(class_2960.parse(removed ? key.substring(1) : key));
                // An unknown component id is skipped silently here, while Minecraft's codec fails
                // the whole decode on it.
                if (!(type instanceof class_9331.class_9332.Built<?> b) || b.codec() == null) continue;
                stack.components.put(type, removed ? null : b.codec().decode(e.getValue()));
            }
        }
        return stack;
    }

    @Override
    public String toString() { return this.method_7947() + " " + this.method_7909(); }
}
