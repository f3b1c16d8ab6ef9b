// Stand-in for Minecraft 1.21.8's Camera (class_4184): plain host state for the mod's code.
package net.minecraft;

public class class_4184 {
    public class_243 method_19326() { return null; } // getPos
}
