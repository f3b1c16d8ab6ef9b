// Stand-in for Minecraft 1.21.8's class_10733 (class_10733): plain host state for the mod's code.
package net.minecraft;

public class class_10733 {
    public static class_5321 field_56436;
}
