// Stand-in for Minecraft 1.21.8's class_11372 (class_11372): plain host state for the mod's code.
package net.minecraft;

public interface class_11372 {
    default void method_71462(String arg0, byte arg1) { }
    default void method_71465(String arg0, int arg1) { }
    default <T> void method_71468(String arg0, com.mojang.serialization.Codec<T> arg1, T arg2) { }
    default void method_71471(String arg0, short arg1) { }
    default void method_71472(String arg0, boolean arg1) { }
}
