// Stand-in for Minecraft 1.21.8's WriteView (class_11372): writes named values of a save through codecs.
package net.minecraft;

public interface class_11372 {
    default void method_71462(String arg0, byte arg1) { } // putByte
    default void method_71465(String arg0, int arg1) { } // putInt
    default <T> void method_71468(String arg0, com.mojang.serialization.Codec<T> arg1, T arg2) { } // put
    default void method_71471(String arg0, short arg1) { } // putShort
    default void method_71472(String arg0, boolean arg1) { } // putBoolean

    /** Host: a view writing into the compound (class_11368.Nbt also reads it back). */
    static class_11368.Nbt of(class_2487 nbt) { return new class_11368.Nbt(nbt); }
}
