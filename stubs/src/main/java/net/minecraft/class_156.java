// Stand-in for Minecraft 1.21.8's Util (class_156): plain host state for the mod's code.
package net.minecraft;

public class class_156 {
    public static <T> T method_654(T arg0, java.util.function.Consumer<? super T> arg1) { arg1.accept(arg0); return arg0; } // make
}
