// Stand-in for Minecraft 1.21.8's Stats (class_3468): plain host state for the mod's code.
package net.minecraft;

public class class_3468 {
    public static class_3448 field_15372;
}
