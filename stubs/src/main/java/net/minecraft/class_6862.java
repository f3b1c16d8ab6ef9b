// Stand-in for Minecraft 1.21.8's TagKey (class_6862): a tag's name within a registry; membership lives in the registry.
package net.minecraft;

public final class class_6862<T> {
    private final class_2960 registry;
    private final class_2960 id;

    private class_6862(class_2960 registry, class_2960 id) {
        this.registry = registry;
        this.id = id;
    }

    // Host plumbing: a tag of the registry named (e.g. "block") with its id
    public static <T> class_6862<T> of(String registry, class_2960 id) { return new class_6862<>(class_2960.method_60656(registry), id); }
    public class_2960 id() { return this.id; }
    public class_2960 registry() { return this.registry; }

    @Override
    public boolean equals(Object o) { return o instanceof class_6862<?> t && t.registry.equals(this.registry) && t.id.equals(this.id); }

    @Override
    public int hashCode() { return 31 * this.registry.hashCode() + this.id.hashCode(); }

    @Override
    public String toString() { return "TagKey[" + this.registry + " / " + this.id + "]"; }
}
