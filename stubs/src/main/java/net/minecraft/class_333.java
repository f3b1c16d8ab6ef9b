// Stand-in for Minecraft 1.21.8's NarratorManager (class_333): plain host state for the mod's code.
package net.minecraft;

public class class_333 {
    public static class_2561 field_18967; // EMPTY
}
