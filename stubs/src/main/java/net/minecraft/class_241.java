// Stand-in for Minecraft 1.21.8's class_241 (class_241): plain host state for the mod's code.
package net.minecraft;

public class class_241 {
    public float field_1342; // y
    public float field_1343; // x
}
