// Stand-in for Minecraft 1.21.8's class_3215 (class_3215): plain host state for the mod's code.
package net.minecraft;

public class class_3215 extends class_2802 {
    public void method_14128(class_2338 arg0) { } // markForUpdate
}
