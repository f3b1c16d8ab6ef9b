// Stand-in for Minecraft 1.21.8's DataTracker (class_2945): plain host state for the mod's code.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2945 {
    private static final Map<Class<?>, Integer> NEXT_IDS = new HashMap<>();
    private final Map<class_2940<?>, Object> entries;

    public class_2945(class_2945.class_9222 builder) { this.entries = new LinkedHashMap<>(builder.entries); }

    public <T> void method_12778(class_2940<T> arg0, T arg1) { // set
        if (!this.entries.containsKey(arg0)) throw new IllegalArgumentException("Data value id not found: " + arg0);
        // Only stores the value; the game's set also tells the entity and marks the entry dirty
        // for syncing.
        this.entries.put(arg0, arg1);
    }
    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> arg0) { // get
        if (!this.entries.containsKey(arg0)) throw new IllegalArgumentException("Data value id not found: " + arg0);
        return (T) this.entries.get(arg0);
    }
    public static <T> class_2940<T> method_12791(Class<?> arg0, class_2941<T> arg1) { // registerData
        synchronized (NEXT_IDS) {
            // Ids count from 0 for each class alone, so a subclass's first id repeats its
            // superclass's; the game continues after the superclass's last id.
            int id = NEXT_IDS.merge(arg0, 1, Integer::sum) - 1;
            return new class_2940<>(id, arg1);
        }
    }

    /** Host side: a client copy takes the server entity's values, as the tracker packets bring them; returns what changed. */
    public java.util.List<class_2940<?>> hostCopyFrom(class_2945 source) {
        java.util.List<class_2940<?>> changed = new java.util.ArrayList<>();
        for (Map.Entry<class_2940<?>, Object> e : source.entries.entrySet()) {
            if (this.entries.containsKey(e.getKey()) && !java.util.Objects.equals(this.entries.get(e.getKey()), e.getValue())) {
                this.entries.put(e.getKey(), e.getValue());
                changed.add(e.getKey());
            }
        }
        return changed;
    }

    public static class class_9222 {
        final Map<class_2940<?>, Object> entries = new LinkedHashMap<>();

        public <T> class_2945.class_9222 method_56912(class_2940<T> arg0, T arg1) { this.entries.put(arg0, arg1); return this; } // add
    }
}
