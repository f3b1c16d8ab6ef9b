// Stand-in for Minecraft 1.21.8's class_2474 (class_2474): plain host state for the mod's code.
package net.minecraft;

public abstract class class_2474<T> {
    protected void method_10514(class_7225.class_7874 arg0) { } // configure
}
