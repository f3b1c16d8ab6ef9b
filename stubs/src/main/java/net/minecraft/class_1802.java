// Stand-in for Minecraft 1.21.8's Items (class_1802): the vanilla items the mod reads, each registered as minecraft:<name>.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8469 = register("glass_bottle", S -> new class_1792(S), new class_1792.class_1793()); // GLASS_BOTTLE
    public static final class_1792 field_8574 = register("potion", S -> new class_1792(S), new class_1792.class_1793().method_7889(1)); // POTION
    public static final class_1792 field_8802 = register("diamond_sword", S -> new class_1792(S), new class_1792.class_1793().method_7895(1561)); // DIAMOND_SWORD
    public static final class_1792 field_8477 = register("diamond", S -> new class_1792(S), new class_1792.class_1793()); // DIAMOND
    public static final class_1792 field_8687 = register("emerald", S -> new class_1792(S), new class_1792.class_1793()); // EMERALD
    public static final class_1792 field_49821 = register("breeze_rod", S -> new class_1792(S), new class_1792.class_1793()); // BREEZE_ROD
    public static final class_1792 field_8367 = register("enchanted_golden_apple", S -> new class_1792(S), new class_1792.class_1793()); // ENCHANTED_GOLDEN_APPLE
    public static final class_1792 field_50139 = register("heavy_core", S -> new class_1792(S), new class_1792.class_1793()); // HEAVY_CORE
    public static final class_1792 field_8494 = register("gold_block", S -> new class_1747(class_2246.GOLD_BLOCK, S), new class_1792.class_1793()); // GOLD_BLOCK
    public static final class_1792 field_8743 = register("iron_helmet", S -> new class_1792(S), new class_1792.class_1793().method_7895(165)); // IRON_HELMET
    // Host plumbing (plain names): the block items of the oak fence and fence gate, which drop when broken
    public static final class_1792 OAK_FENCE = register("oak_fence", S -> new class_1747(class_2246.OAK_FENCE, S), new class_1792.class_1793());
    public static final class_1792 OAK_FENCE_GATE = register("oak_fence_gate", S -> new class_1747(class_2246.OAK_FENCE_GATE, S), new class_1792.class_1793());
    public static final class_1792 field_49098 = register("wind_charge", S -> new class_1792(S), new class_1792.class_1793()); // WIND_CHARGE

    static {
        // Item tag membership, decided from the tag names (class_3489 holds the keys)
        tag(class_3489.field_42614, field_8802); // breaks_decorated_pots <- diamond_sword
    }

    private static class_1792 register(String name, java.util.function.Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 settings) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60656(name));
        return class_2378.method_39197(class_7923.field_41178, key, factory.apply(settings.method_63686(key)));
    }

    @SuppressWarnings("unchecked")
    private static void tag(class_6862 tag, class_1792 item) {
        class_7923.field_41178.tag(tag, item);
    }
}
