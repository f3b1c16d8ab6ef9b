// Stand-in for Minecraft 1.21.8's DefaultedList (class_2371): a list, fixed-size when made with a default.
package net.minecraft;

public class class_2371<E> extends java.util.AbstractList<E> {
    private final java.util.List<E> list = new java.util.ArrayList<>();
    private E defaultValue;
    public E get(int i) { return list.get(i); }
    public int size() { return list.size(); }
    public E set(int i, E e) { return list.set(i, e); }
    public static <E> class_2371<E> method_10213(int arg0, E arg1) { class_2371<E> l = new class_2371<>(); l.defaultValue = arg1; for (int i = 0; i < arg0; i++) l.list.add(arg1); return l; } // ofSize
    /**
     * Unlike Minecraft, whose ofSize list is fixed-size so add and remove throw, this stub's list
     * can grow and shrink.
     */
    public void add(int i, E e) { list.add(i, e); }
    public E remove(int i) { return list.remove(i); }
    public static <E> class_2371<E> method_10211() { return new class_2371<>(); } // of
    @Override
    public void clear() { if (this.defaultValue == null) list.clear(); else for (int i = 0; i < list.size(); i++) list.set(i, this.defaultValue); }
}
