// Stand-in for Minecraft 1.21.8's class_2580 (class_2580): plain host state for the mod's code.
package net.minecraft;

public class class_2580 {
    public void method_16896() { } // tick
}
