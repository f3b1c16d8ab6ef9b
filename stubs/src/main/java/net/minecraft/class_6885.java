// Stand-in for Minecraft 1.21.8's RegistryEntryList (class_6885): plain host state for the mod's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public interface class_6885<T> extends Iterable<class_6880<T>> {
    @SafeVarargs
    static <T> class_6885.class_6886<T> method_40246(class_6880<T>... arg0) { // of
        class_6885.class_6886<T> list = new class_6885.class_6886<>();
        list.entries.addAll(List.of(arg0));
        return list;
    }

    // Host: whether an entry (or a value) is in the list.
    default boolean contains(class_6880<T> entry) {
        for (class_6880<T> e : this) if (e == entry || e.comp_349() == entry.comp_349()) return true;
        return false;
    }
    default boolean containsValue(Object value) {
        for (class_6880<T> e : this) if (e.comp_349() == value) return true;
        return false;
    }
    default int size() { int n = 0; for (class_6880<T> e : this) n++; return n; }

    /** A list of the entries given. */
    public static class class_6886<T> implements class_6885<T> {
        final List<class_6880<T>> entries = new ArrayList<>();
        public Iterator<class_6880<T>> iterator() { return entries.iterator(); }
        @Override
        public String toString() { return "Direct" + entries; }
    }

    /** Host: the entries of a registry in a tag, read when asked (registration may still go on). */
    public static class Tagged<T> implements class_6885<T> {
        private final class_7922<T> registry;
        private final class_6862<T> tag;

        public Tagged(class_7922<T> registry, class_6862<T> tag) {
            this.registry = registry;
            this.tag = tag;
        }

        @Override
        public Iterator<class_6880<T>> iterator() {
            List<class_6880<T>> in = new ArrayList<>();
            for (class_6880.class_6883<T> e : this.registry.entries()) if (e.method_40220(this.tag)) in.add(e);
            return in.iterator();
        }

        @Override
        public boolean contains(class_6880<T> entry) {
            class_6880<T> ref = entry instanceof class_6880.class_6883<T> r && r.registry() != null ? r : this.registry.getEntryOf(entry.comp_349());
            return ref != null && ref.method_40220(this.tag);
        }

        @Override
        public boolean containsValue(Object value) {
            class_6880.class_6883<T> ref = this.registry.getEntryOf(value);
            return ref != null && ref.method_40220(this.tag);
        }

        public class_6862<T> getTag() { return this.tag; }
    }
}
