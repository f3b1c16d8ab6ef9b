// Stand-in for Minecraft 1.21.8's ItemEnchantmentsComponent (class_9304): plain host state for the mod's code.
package net.minecraft;

public class class_9304 {
    public static class_9304 field_49385; // DEFAULT
    public java.util.Set<class_6880<class_1887>> method_57534() { return null; } // getEnchantments
}
