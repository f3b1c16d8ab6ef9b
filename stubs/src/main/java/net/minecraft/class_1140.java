// Stand-in for Minecraft 1.21.8's class_1140 (class_1140): plain host state for the mod's code.
package net.minecraft;

public class class_1140 {

    public static enum class_11518 {
        ;
    }
}
