// Stand-in for Minecraft 1.21.8's DefaultedRegistry (class_7922): the host's one registry kind, a map by identifier with raw ids.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

@SuppressWarnings("unchecked")
public class class_7922<T> implements class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final List<class_6880.class_6883<T>> byRawId = new ArrayList<>();
    private final Map<Object, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();
    private final Map<Object, Integer> rawIds = new IdentityHashMap<>();

    public class_7922() { this(class_5321.ofRegistry(class_2960.method_60656("unnamed"))); }

    public class_7922(String name) { this(class_5321.ofRegistry(class_2960.parse(name))); }

    public class_7922(class_5321<? extends class_2378<T>> key) { this.key = key; }

    @Override
    public class_5321<? extends class_2378<T>> getKey() { return this.key; }

    @Override
    public synchronized class_6880.class_6883<T> add(class_5321<T> key, T value) {
        class_2960 id = key.method_29177();
        if (this.byId.containsKey(id)) throw new IllegalStateException("Adding duplicate key '" + key + "' to registry " + this.key.method_29177());
        if (this.byValue.containsKey(value)) throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + this.key.method_29177());
        class_6880.class_6883<T> entry = new class_6880.class_6883<>(this, key, value);
        this.byId.put(id, entry);
        this.byValue.put(value, entry);
        this.rawIds.put(value, this.byRawId.size());
        this.byRawId.add(entry);
        return entry;
    }

    @Override
    public class_2960 method_10221(Object arg0) { // getId
        class_6880.class_6883<T> entry = this.byValue.get(arg0);
        return entry == null ? null : entry.registryKey().method_29177();
    }

    @Override
    public T get(class_2960 id) { class_6880.class_6883<T> e = this.byId.get(id); return e == null ? null : e.comp_349(); }
    @Override
    public T get(int rawId) { return rawId >= 0 && rawId < this.byRawId.size() ? this.byRawId.get(rawId).comp_349() : null; }
    @Override
    public int getRawId(T value) { Integer i = this.rawIds.get(value); return i == null ? -1 : i; }
    @Override
    public boolean containsId(class_2960 id) { return this.byId.containsKey(id); }
    @Override
    public Optional<class_6880.class_6883<T>> getEntry(class_2960 id) { return Optional.ofNullable(this.byId.get(id)); }
    @Override
    public class_6880.class_6883<T> getEntryOf(Object value) { return this.byValue.get(value); }
    @Override
    public Set<class_2960> getIds() { return Collections.unmodifiableSet(this.byId.keySet()); }
    @Override
    public int size() { return this.byRawId.size(); }
    @Override
    public java.util.Iterator<T> iterator() { return this.byRawId.stream().map(class_6880.class_6883::comp_349).toList().iterator(); }

    // Host plumbing: registration by id alone (the key is made in this registry)
    public <V extends T> V add(class_2960 id, V value) {
        if (id == null || value == null) throw new IllegalArgumentException("register " + id + " = " + value);
        this.add(class_5321.method_29179(this.key, id), (T) value);
        return value;
    }

    // Host plumbing: the reference entry of a registered value
    public class_6880.class_6883<T> entryOf(T value) {
        class_6880.class_6883<T> e = this.byValue.get(value);
        if (e == null) throw new IllegalArgumentException("not registered: " + value);
        return e;
    }

    // Host plumbing: all ids, all values
    public Set<class_2960> ids() { return this.getIds(); }
    public java.util.Collection<T> values() { return this.byRawId.stream().map(class_6880.class_6883::comp_349).toList(); }

    // Host plumbing: tag membership (the tag holders fill it)
    private final Map<class_6862<T>, Set<T>> tagged = new java.util.HashMap<>();
    public synchronized void tag(class_6862<T> tag, T value) { this.tagged.computeIfAbsent(tag, t -> java.util.Collections.newSetFromMap(new IdentityHashMap<>())).add(value); }
    public synchronized boolean isIn(T value, class_6862<T> tag) { Set<T> s = this.tagged.get(tag); return s != null && s.contains(value); }
    public synchronized Set<T> tagged(class_6862<T> tag) { Set<T> s = this.tagged.get(tag); return s == null ? Set.of() : Set.copyOf(s); }

    /** Host: every reference entry, in raw-id order. */
    public List<class_6880.class_6883<T>> entries() { return Collections.unmodifiableList(this.byRawId); }

    @Override
    public java.util.Optional<class_6885<T>> method_46733(class_6862<T> arg0) { // getOptional
        // Always present here, even for a tag that was never filled, whereas vanilla returns empty
        // for a tag the registry does not know.
        return java.util.Optional.of(new class_6885.Tagged<>(this, arg0));
    }

    @Override
    public String toString() { return "Registry[" + this.key.method_29177() + "]"; }
}
