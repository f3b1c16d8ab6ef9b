// Stand-in for Minecraft 1.21.8's EnchantmentProviders (class_9747): plain host state for the mod's code.
package net.minecraft;

public class class_9747 {
    public static class_5321 field_51771;
}
