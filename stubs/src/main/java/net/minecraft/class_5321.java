// Stand-in for Minecraft 1.21.8's RegistryKey (class_5321): plain host state for the mod's code.
package net.minecraft;

public class class_5321<T> {
    private static final class_2960 ROOT = class_2960.method_60656("root");
    private final class_2960 registry;
    private final class_2960 value;

    private class_5321(class_2960 registry, class_2960 value) {
        this.registry = registry;
        this.value = value;
    }

    public class_2960 method_29177() { return this.value; } // getValue
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> arg0, class_2960 arg1) { return new class_5321<>(arg0 == null ? null : arg0.value, arg1); } // of

    // Host: the key of a registry itself, and the id of the registry a key belongs to.
    public static <T> class_5321<class_2378<T>> ofRegistry(class_2960 id) { return new class_5321<>(ROOT, id); }
    public class_2960 getRegistry() { return this.registry; }
    public boolean isOf(class_5321<? extends class_2378<?>> registryKey) { return java.util.Objects.equals(this.registry, registryKey.value); }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5321<?> other && java.util.Objects.equals(this.registry, other.registry) && java.util.Objects.equals(this.value, other.value);
    }

    @Override
    public int hashCode() {
        return 31 * java.util.Objects.hashCode(this.registry) + java.util.Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "ResourceKey[" + this.registry + " / " + this.value + "]";
    }
}
