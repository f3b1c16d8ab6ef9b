// Stand-in for Minecraft 1.21.8's RegistryEntryList (class_6885): plain host state for the mod's code.
package net.minecraft;

public interface class_6885<T> extends Iterable<class_6880<T>> {
    @SafeVarargs
    static <T> class_6885.class_6886<T> method_40246(class_6880<T>... arg0) { // of
        class_6885.class_6886<T> list = new class_6885.class_6886<>();
        list.entries.addAll(java.util.List.of(arg0));
        return list;
    }

    public static class class_6886<T> implements class_6885<T> {
        final java.util.List<class_6880<T>> entries = new java.util.ArrayList<>();
        public java.util.Iterator<class_6880<T>> iterator() { return entries.iterator(); }
    }
}
