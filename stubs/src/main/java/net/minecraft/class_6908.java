// Stand-in for Minecraft 1.21.8's BiomeTags (class_6908): plain host state for the mod's code.
package net.minecraft;

public class class_6908 {
    public static class_6862 field_36511;
    public static class_6862 field_36512;
}
