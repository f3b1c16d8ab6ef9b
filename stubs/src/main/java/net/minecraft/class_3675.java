// Stand-in for Minecraft 1.21.8's InputUtil (class_3675): plain host state for the mod's code.
package net.minecraft;

public class class_3675 {

    public static enum class_307 {
        field_1668;
    }
}
