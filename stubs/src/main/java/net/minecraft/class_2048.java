// Stand-in for Minecraft 1.21.8's EntityPredicate (class_2048): plain host state for the mod's code.
package net.minecraft;

public class class_2048 {
    public static com.mojang.serialization.Codec<class_5258> field_47250; // LOOT_CONTEXT_PREDICATE_CODEC
}
