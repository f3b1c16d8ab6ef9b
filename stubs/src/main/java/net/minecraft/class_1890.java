// Stand-in for Minecraft 1.21.8's EnchantmentHelper (class_1890): the stand-in has no enchantment providers, so nothing is applied.
package net.minecraft;

public class class_1890 {
    public static void method_60137(class_1799 arg0, class_5455 arg1, class_5321 arg2, class_1266 arg3, class_5819 arg4) { } // applyEnchantmentProvider
}
