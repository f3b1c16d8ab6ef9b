// Stand-in for Minecraft 1.21.8's NbtComponent (class_9279): a compound held as a stack component.
package net.minecraft;

public class class_9279 {
    public static com.mojang.serialization.Codec<class_9279> field_49303 = com.mojang.serialization.Codec.of(c -> c.nbt.toTree(), tree -> new class_9279(class_2487.fromTree(tree))); // CODEC
    public static Object field_49305 = field_49303; // PACKET_CODEC (the stand-in's packet codecs are not read for components)
    private final class_2487 nbt;

    private class_9279(class_2487 nbt) { this.nbt = nbt; }

    public static class_9279 method_57456(class_2487 arg0) { return new class_9279(arg0); } // of
    // The compound itself; the mod writes into it
    public class_2487 method_57463() { return this.nbt; } // getNbt

    @Override
    public boolean equals(Object o) { return o instanceof class_9279 c && c.nbt.equals(this.nbt); }
    @Override
    public int hashCode() { return this.nbt.hashCode(); }
    @Override
    public String toString() { return "NbtComponent" + this.nbt; }
}
