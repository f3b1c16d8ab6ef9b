// Stand-in for Minecraft 1.21.8's Registry (class_2378): plain host state for the mod's code.
package net.minecraft;

public interface class_2378<T> extends class_7225<T> {
    default class_2960 method_10221(Object arg0) { return null; } // getId
    static <T> T method_10226(class_2378<? super T> arg0, String arg1, T arg2) { // register
        int colon = arg1.indexOf(':');
        class_2960 id = colon < 0 ? class_2960.method_60656(arg1) : class_2960.method_60655(arg1.substring(0, colon), arg1.substring(colon + 1));
        return method_10230(arg0, id, arg2);
    }
    static <V, T extends V> T method_39197(class_2378<V> arg0, class_5321<V> arg1, T arg2) { return arg2; } // register
    static <V, T extends V> T method_10230(class_2378<V> arg0, class_2960 arg1, T arg2) { return arg2; } // register
    static <T> class_6880.class_6883<T> method_47985(class_2378<T> arg0, class_2960 arg1, T arg2) { return new class_6880.class_6883<>(method_10230(arg0, arg1, arg2)); } // registerReference
}
