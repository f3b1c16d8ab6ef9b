// Stand-in for Minecraft 1.21.8's State (class_2688): plain host state for the mod's code.
package net.minecraft;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2688<O, S> {
    protected final O owner;
    private final Map<class_2769<?>, Comparable<?>> entries;
    // Every state of the owner by its values, shared by the owner's states (set by the state manager).
    Map<Map<class_2769<?>, Comparable<?>>, S> table;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> entries) {
        this.owner = owner;
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> arg0) { // get
        Comparable<?> value = this.entries.get(arg0);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + arg0 + " as it does not exist in " + this.owner);
        return (T) value;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> S method_11657(class_2769<T> arg0, T arg1) { // with
        if (!this.entries.containsKey(arg0)) throw new IllegalArgumentException("Cannot set property " + arg0 + " as it does not exist in " + this.owner);
        if (this.entries.get(arg0).equals(arg1)) return (S) this;
        Map<class_2769<?>, Comparable<?>> key = new LinkedHashMap<>(this.entries);
        key.put(arg0, arg1);
        // The new state is looked up in the owner's shared table by the full value map; a state
        // not built by the state manager has no table, so any actual change throws the not-allowed
        // error.
        S state = this.table == null ? null : this.table.get(key);
        if (state == null) throw new IllegalArgumentException("Cannot set property " + arg0 + " to " + arg1 + " on " + this.owner + ", it is not an allowed value");
        return state;
    }

    public Collection<class_2769<?>> method_28501() { return this.entries.keySet(); } // getProperties

    // Host helper: the values this state holds.
    Map<class_2769<?>, Comparable<?>> entries() { return this.entries; }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(String.valueOf(this.owner));
        if (!this.entries.isEmpty()) {
            sb.append('[');
            boolean first = true;
            for (Map.Entry<class_2769<?>, Comparable<?>> e : this.entries.entrySet()) {
                if (!first) sb.append(',');
                first = false;
                sb.append(e.getKey().name()).append('=').append(e.getValue());
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
