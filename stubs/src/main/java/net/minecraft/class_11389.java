// Stand-in for Minecraft 1.21.8's class_11389 (class_11389): plain host state for the mod's code.
package net.minecraft;

public class class_11389<T> {
    public class_11389 method_71554(Object arg0) { return null; }
}
