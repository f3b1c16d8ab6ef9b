// Stand-in for Minecraft 1.21.8's EntityTypeTags (class_3483): plain host state for the mod's code.
package net.minecraft;

public class class_3483 {
    public static class_6862 field_29825;
    public static class_6862 field_42971;
    public static class_6862 field_46233;
    public static class_6862 field_50105;
    public static class_6862 field_50106;
}
