// Stand-in for Minecraft 1.21.8's RegistryEntry (class_6880): plain host state for the mod's code.
package net.minecraft;

public interface class_6880<T> {
    default T comp_349() { return null; }
    default boolean method_40220(class_6862 arg0) { return false; } // isIn
    default boolean method_40225(class_5321<T> arg0) { return false; } // matchesKey
    default java.util.Optional<class_5321<T>> method_40230() { return null; } // getKey

    public static class class_6883<T> implements class_6880<T> {
        private T value;

        public class_6883() {
        }

        // Stand-in: a reference made at registration, holding its value
        public class_6883(T value) {
            this.value = value;
        }

        @Override
        public T comp_349() { return this.value; }
    }
}
