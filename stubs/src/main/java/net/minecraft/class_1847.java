// Stand-in for Minecraft 1.21.8's Potions (class_1847): plain host state for the mod's code.
package net.minecraft;

public class class_1847 {
    public static class_6880 field_8991;
}
