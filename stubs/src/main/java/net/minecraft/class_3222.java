// Stand-in for Minecraft 1.21.8's ServerPlayerEntity (class_3222): plain host state for the mod's code.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 arg0) { super(arg0); }
    public class_3218 method_51469() { return null; } // getServerWorld
    public void method_64398(class_2561 arg0) { } // sendMessage
}
