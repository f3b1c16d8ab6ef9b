// Stand-in for Minecraft 1.21.8's Enchantments (class_1893): plain host state for the mod's code.
package net.minecraft;

public class class_1893 {
    public static class_5321<class_1887> field_9119; // UNBREAKING
}
