// Stand-in for Minecraft 1.21.8's NbtComponent (class_9279): plain host state for the mod's code.
package net.minecraft;

public class class_9279 {
    public static com.mojang.serialization.Codec<class_9279> field_49303; // CODEC
    public static Object field_49305; // PACKET_CODEC
    public static class_9279 method_57456(class_2487 arg0) { return null; } // of
    public class_2487 method_57463() { return null; } // getNbt
}
