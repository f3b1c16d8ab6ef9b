// Stand-in for Minecraft 1.21.8's BlockWithEntity (class_2237): plain host state for the mod's code.
package net.minecraft;

public abstract class class_2237 extends class_2248 implements class_2343 {
    protected class_2237(class_4970.class_2251 settings) { super(settings); }

    protected static <E extends class_2586, A extends class_2586> class_5558<A> method_31618(class_2591<A> arg0, class_2591<E> arg1, class_5558<? super E> arg2) { return arg1 == arg0 ? (class_5558<A>) arg2 : null; } // validateTicker
}
