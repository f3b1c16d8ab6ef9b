// Stand-in for Minecraft 1.21.8's Enchantments (class_1893): enchantment keys (enchantments are data, not built-in values).
package net.minecraft;

public class class_1893 {
    public static final class_5321<class_1887> field_9119 = class_5321.method_29179(class_5321.ofRegistry(class_2960.method_60656("enchantment")), class_2960.method_60656("unbreaking")); // UNBREAKING
}
