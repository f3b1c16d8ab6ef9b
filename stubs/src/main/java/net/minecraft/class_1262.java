// Stand-in for Minecraft 1.21.8's Inventories (class_1262): plain host state for the mod's code.
package net.minecraft;

public class class_1262 {
    public static void method_5426(class_11372 arg0, class_2371 arg1) { } // writeNbt
    public static void method_5429(class_11368 arg0, class_2371 arg1) { } // readNbt
}
