// Stand-in for Minecraft 1.21.8's ParticleTypes (class_2398): plain host state for the mod's code.
package net.minecraft;

public class class_2398 {
    public static class_2400 field_11202;
    public static class_2400 field_11204;
    public static class_2400 field_11211;
    public static class_2400 field_11221;
    public static class_2400 field_11231;
    public static class_2400 field_11237;
    public static class_2400 field_11240;
    public static class_2400 field_11241;
    public static class_2400 field_11242;
    public static class_2400 field_11251;
    public static class_2400 field_47494;
    public static class_2400 field_49139;
    public static class_2400 field_49140;
    public static class_2400 field_50252;
}
