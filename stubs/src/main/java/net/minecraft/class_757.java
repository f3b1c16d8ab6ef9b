// Stand-in for Minecraft 1.21.8's class_757 (class_757): plain host state for the mod's code.
package net.minecraft;

public class class_757 {
    public class_4184 method_19418() { return null; } // getCamera
}
