// Stand-in for Minecraft 1.21.8's NbtCompound (class_2487): named values in a map (numbers keep their boxed type).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_2487 implements class_2520 {
    /**
     * Keys keep their insertion order here, so the key set and toString list them in the order
     * they were written; Minecraft's compound uses a hash map, whose order is not defined.
     */
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public class_2487() { }

    public void method_10544(String arg0, long arg1) { this.entries.put(arg0, arg1); } // putLong
    public boolean method_10545(String arg0) { return this.entries.containsKey(arg0); } // contains
    public void method_10548(String arg0, float arg1) { this.entries.put(arg0, arg1); } // putFloat
    public void method_10556(String arg0, boolean arg1) { this.entries.put(arg0, (byte) (arg1 ? 1 : 0)); } // putBoolean
    public void method_10567(String arg0, byte arg1) { this.entries.put(arg0, arg1); } // putByte
    public void method_10569(String arg0, int arg1) { this.entries.put(arg0, arg1); } // putInt
    public void method_10582(String arg0, String arg1) { this.entries.put(arg0, arg1); } // putString
    public Optional<String> method_10558(String arg0) { return this.entries.get(arg0) instanceof String s ? Optional.of(s) : Optional.empty(); } // getString
    public Optional<Byte> method_10571(String arg0) { return this.entries.get(arg0) instanceof Number n ? Optional.of(n.byteValue()) : this.entries.get(arg0) instanceof Boolean b ? Optional.of((byte) (b ? 1 : 0)) : Optional.empty(); } // getByte
    public Optional<Boolean> method_10577(String arg0) { return this.method_10571(arg0).map(b -> b != 0); } // getBoolean
    public float method_66563(String arg0, float arg1) { return this.entries.get(arg0) instanceof Number n ? n.floatValue() : arg1; } // getFloat
    public <T> void method_67494(String arg0, com.mojang.serialization.Codec<T> arg1, T arg2) { this.entries.put(arg0, arg1.encode(arg2)); } // put
    public long method_68080(String arg0, long arg1) { return this.entries.get(arg0) instanceof Number n ? n.longValue() : arg1; } // getLong
    public int method_68083(String arg0, int arg1) { return this.entries.get(arg0) instanceof Number n ? n.intValue() : arg1; } // getInt

    // Host: raw access, keys, copies, and the plain tree (Map/List/Number/String/Boolean) a Codec reads
    public Object get(String key) { return this.entries.get(key); }
    public void put(String key, Object value) { this.entries.put(key, value); }
    public Object remove(String key) { return this.entries.remove(key); }
    public Set<String> getKeys() { return java.util.Collections.unmodifiableSet(this.entries.keySet()); }
    public boolean isEmpty() { return this.entries.isEmpty(); }
    public int getSize() { return this.entries.size(); }
    public <T> Optional<T> get(String key, com.mojang.serialization.Codec<T> codec) {
        Object tree = this.entries.get(key);
        if (tree == null) return Optional.empty();
        try {
            return Optional.ofNullable(codec.decode(tree instanceof class_2487 c ? c.toTree() : tree));
        } catch (RuntimeException e) {
            return Optional.empty();
        }
    }
    public class_2487 copy() { return fromTree(this.toTree()); }
    public Map<String, Object> toTree() {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : this.entries.entrySet()) out.put(e.getKey(), treeOf(e.getValue()));
        return out;
    }
    public static class_2487 fromTree(Object tree) {
        class_2487 nbt = new class_2487();
        if (tree instanceof class_2487 c) tree = c.toTree();
        if (!(tree instanceof Map<?, ?> map)) throw new IllegalArgumentException("not a compound: " + tree);
        for (Map.Entry<?, ?> e : map.entrySet()) nbt.entries.put(String.valueOf(e.getKey()), copyTree(e.getValue()));
        return nbt;
    }
    private static Object treeOf(Object v) {
        if (v instanceof class_2487 c) return c.toTree();
        return copyTree(v);
    }
    private static Object copyTree(Object v) {
        if (v instanceof class_2487 c) return c.toTree();
        if (v instanceof Map<?, ?> m) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : m.entrySet()) out.put(String.valueOf(e.getKey()), copyTree(e.getValue()));
            return out;
        }
        if (v instanceof List<?> l) return new java.util.ArrayList<>(l.stream().map(class_2487::copyTree).toList());
        return v;
    }

    @Override
    public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(this.entries); }

    @Override
    public int hashCode() { return this.entries.hashCode(); }

    @Override
    public String toString() { return this.entries.toString(); }
}
