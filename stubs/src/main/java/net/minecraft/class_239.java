// Stand-in for Minecraft 1.21.8's HitResult (class_239): plain host state for the mod's code.
package net.minecraft;

public abstract class class_239 {
    public class_239.class_240 method_17783() { return null; } // getType

    public static enum class_240 {
        field_1332, field_1333;
    }
}
