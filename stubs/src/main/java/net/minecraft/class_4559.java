// Stand-in for Minecraft 1.21.8's StatePredicate (class_4559): property values a block state must hold.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_4559 {
    // {"property": "value"}: numbers and booleans read as their text
    public static com.mojang.serialization.Codec<class_4559> field_45777 = com.mojang.serialization.Codec.of(p -> new LinkedHashMap<>(p.conditions), class_4559::decode); // CODEC
    // Property name -> the value it must hold (as text, as in a state predicate's JSON).
    private final Map<String, String> conditions;

    class_4559(Map<String, String> conditions) { this.conditions = Map.copyOf(conditions); }

    public boolean method_22514(class_2680 arg0) { // test
        for (Map.Entry<String, String> e : this.conditions.entrySet()) {
            class_2769<?> property = null;
            for (class_2769<?> p : arg0.method_28501()) if (p.name().equals(e.getKey())) property = p;
            if (property == null || !String.valueOf(arg0.method_11654(property)).equals(e.getValue())) return false;
        }
        return true;
    }

    /**
     * Minecraft also accepts a {min, max} object as a range; this stub keeps such a value as its
     * map text, so range conditions are not supported.
     */
    private static class_4559 decode(Object tree) {
        if (!(tree instanceof Map<?, ?> map)) throw new IllegalArgumentException("not a state predicate: " + tree);
        Map<String, String> conditions = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            Object v = e.getValue();
            String text = v instanceof Number n && n.doubleValue() == Math.rint(n.doubleValue()) ? Long.toString(n.longValue()) : String.valueOf(v);
            conditions.put(String.valueOf(e.getKey()), text);
        }
        return new class_4559(conditions);
    }

    public static class class_4560 {
        private final Map<String, String> conditions = new LinkedHashMap<>();

        public static class_4559.class_4560 method_22523() { return new class_4559.class_4560(); } // create
        public class_4559.class_4560 method_22524(class_2769<Integer> arg0, int arg1) { this.conditions.put(arg0.name(), Integer.toString(arg1)); return this; } // exactMatch
        public class_4559.class_4560 method_22527(class_2769<Boolean> arg0, boolean arg1) { this.conditions.put(arg0.name(), Boolean.toString(arg1)); return this; } // exactMatch
        public Optional<class_4559> method_22528() { return this.conditions.isEmpty() ? Optional.empty() : Optional.of(new class_4559(this.conditions)); } // build
    }
}
