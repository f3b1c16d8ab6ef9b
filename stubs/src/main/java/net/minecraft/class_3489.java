// Stand-in for Minecraft 1.21.8's ItemTags (class_3489): plain host state for the mod's code.
package net.minecraft;

public class class_3489 {
    public static class_6862 field_42614;
}
