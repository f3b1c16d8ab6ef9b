// Stand-in for Minecraft 1.21.8's DataComponentTypes (class_9334): the vanilla component types the mod reads and sets.
package net.minecraft;

public class class_9334 {
    public static class_9331 field_49629 = register("damage", com.mojang.serialization.Codec.INT); // DAMAGE
    public static class_9331 field_49633 = register("enchantments", null); // ENCHANTMENTS
    public static class_9331 field_49639 = register("enchantable", com.mojang.serialization.Codec.INT); // ENCHANTABLE
    public static class_9331 field_50072 = register("max_damage", com.mojang.serialization.Codec.INT); // MAX_DAMAGE
    public static class_9331 field_53696 = register("repairable", null); // REPAIRABLE
    public static class_9331 field_56146 = register("pig/variant", null); // an entity variant (read off mobs)

    private static <T> class_9331<T> register(String id, com.mojang.serialization.Codec<T> codec) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60656(id), class_9331.<T>method_57873().method_57881(codec).method_57880());
    }
}
