// Stand-in for Minecraft 1.21.8's EntityPredicate (class_2048): plain host state for the mod's code.
package net.minecraft;

public class class_2048 {
    // The predicate keeps its JSON tree; it is not evaluated (every player passes)
    public static com.mojang.serialization.Codec<class_5258> field_47250 = com.mojang.serialization.Codec.of(p -> p.tree() == null ? java.util.List.of() : p.tree(), class_5258::new); // LOOT_CONTEXT_PREDICATE_CODEC
}
