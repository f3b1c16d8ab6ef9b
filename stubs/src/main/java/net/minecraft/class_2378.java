// Stand-in for Minecraft 1.21.8's Registry (class_2378): plain host state for the mod's code.
package net.minecraft;

import java.util.Optional;
import java.util.Set;

/**
 * A registry: values by identifier, each with a raw id (in registration order) and a reference
 * entry. class_7922 holds the state; the host methods below (readable names) are its API.
 */
public interface class_2378<T> extends class_7225<T>, Iterable<T> {
    default class_2960 method_10221(Object arg0) { return null; } // getId
    static <T> T method_10226(class_2378<? super T> arg0, String arg1, T arg2) { // register
        return method_10230(arg0, class_2960.parse(arg1), arg2);
    }
    @SuppressWarnings("unchecked")
    static <V, T extends V> T method_39197(class_2378<V> arg0, class_5321<V> arg1, T arg2) { // register
        arg0.add(arg1, arg2);
        return arg2;
    }
    static <V, T extends V> T method_10230(class_2378<V> arg0, class_2960 arg1, T arg2) { // register
        return method_39197(arg0, class_5321.method_29179(arg0.getKey(), arg1), arg2);
    }
    static <T> class_6880.class_6883<T> method_47985(class_2378<T> arg0, class_2960 arg1, T arg2) { // registerReference
        return arg0.add(class_5321.method_29179(arg0.getKey(), arg1), arg2);
    }

    // Host API (implemented by class_7922)
    default class_5321<? extends class_2378<T>> getKey() { throw new UnsupportedOperationException(); }
    default class_6880.class_6883<T> add(class_5321<T> key, T value) { throw new UnsupportedOperationException(); }
    default T get(class_2960 id) { return null; }
    default T get(class_5321<T> key) { return key == null ? null : this.get(key.method_29177()); }
    default T get(int rawId) { return null; }
    default int getRawId(T value) { return -1; }
    default boolean containsId(class_2960 id) { return this.get(id) != null; }
    default Optional<class_6880.class_6883<T>> getEntry(class_2960 id) { return Optional.empty(); }
    default Optional<class_6880.class_6883<T>> getEntry(class_5321<T> key) { return key == null ? Optional.empty() : this.getEntry(key.method_29177()); }
    default class_6880.class_6883<T> getOrThrow(class_5321<T> key) { return this.getEntry(key).orElseThrow(() -> new IllegalStateException("Missing key in " + this.getKey() + ": " + key)); }
    /** The reference entry of a registered value, or null. */
    default class_6880.class_6883<T> getEntryOf(Object value) { return null; }
    default Set<class_2960> getIds() { return Set.of(); }
    default int size() { return this.getIds().size(); }
    default java.util.stream.Stream<T> stream() { return java.util.stream.StreamSupport.stream(this.spliterator(), false); }
    default java.util.Iterator<T> iterator() { return java.util.Collections.emptyIterator(); }
}
