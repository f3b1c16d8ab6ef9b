// Stand-in for Minecraft 1.21.8's class_4599 (class_4599): plain host state for the mod's code.
package net.minecraft;

public class class_4599 {
    public class_4597.class_4598 method_23000() { return null; } // getEntityVertexConsumers
}
