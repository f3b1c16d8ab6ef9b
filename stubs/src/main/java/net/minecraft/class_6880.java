// Stand-in for Minecraft 1.21.8's RegistryEntry (class_6880): plain host state for the mod's code.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    default T comp_349() { return null; }
    default boolean method_40220(class_6862 arg0) { return false; } // isIn
    // keys compare by their value id (keys made without a registry key still match)
    default boolean method_40225(class_5321<T> arg0) { return arg0 != null && this.method_40230().map(k -> k.method_29177().equals(arg0.method_29177())).orElse(false); } // matchesKey
    default Optional<class_5321<T>> method_40230() { return Optional.empty(); } // getKey

    /** Host: an entry for a value held by no registry. */
    static <T> class_6880<T> direct(T value) {
        return new class_6880<T>() {
            @Override
            public T comp_349() { return value; }
            @Override
            public String toString() { return "Direct{" + value + "}"; }
        };
    }

    /** A reference: the entry a registry makes for each value it registers. */
    public static class class_6883<T> implements class_6880<T> {
        private final class_2378<T> registry;
        private final class_5321<T> key;
        private T value;

        public class_6883() {
            this((class_2378<T>) null, null, null);
        }

        // Stand-in: a reference held by no registry, holding only its value
        public class_6883(T value) {
            this((class_2378<T>) null, null, value);
        }

        // Stand-in: a reference of a registry, holding its value and id
        class_6883(T value, class_2960 id, class_7922<T> registry) {
            this(registry, class_5321.method_29179(registry == null ? null : registry.getKey(), id), value);
        }

        public class_6883(class_2378<T> registry, class_5321<T> key, T value) {
            this.registry = registry;
            this.key = key;
            this.value = value;
        }

        @Override
        public T comp_349() { return this.value; }
        @Override
        public Optional<class_5321<T>> method_40230() { return Optional.ofNullable(this.key); } // getKey
        @Override
        @SuppressWarnings("unchecked")
        public boolean method_40220(class_6862 arg0) { return arg0 != null && this.registry instanceof class_7922<T> r && r.isIn(this.value, arg0); } // isIn

        // Host: the key and the registry this reference belongs to
        public class_5321<T> registryKey() { return this.key; }
        public class_2378<T> registry() { return this.registry; }
        public class_2960 id() { return this.key == null ? null : this.key.method_29177(); }

        @Override
        public String toString() { return "Reference{" + this.key + "=" + this.value + "}"; }
    }
}
