// Stand-in for Minecraft 1.21.8's BlockSetType (class_8177): plain host state for the mod's code.
package net.minecraft;

public class class_8177 {
    public static com.mojang.serialization.Codec<class_8177> field_46534; // CODEC
    public static final class_8177 field_42823 = new class_8177(); // OAK
}
