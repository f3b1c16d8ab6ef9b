// Stand-in for Minecraft 1.21.8's Potions (class_1847): potions as registered entries of a plain potion registry.
package net.minecraft;

public class class_1847 {
    // Host plumbing: a potion is known by its name; the stand-in keeps no effects for it
    public record Potion(String name) {
    }

    // Host plumbing: the potion registry (Registries.POTION)
    public static final class_7922<Potion> REGISTRY = new class_7922<>("potion");

    public static final class_6880 field_8991 = register("water"); // WATER

    private static class_6880<Potion> register(String name) {
        return class_2378.method_47985(REGISTRY, class_2960.method_60656(name), new Potion(name));
    }
}
