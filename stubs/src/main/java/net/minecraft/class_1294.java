// Stand-in for Minecraft 1.21.8's StatusEffects (class_1294): plain host state for the mod's code.
package net.minecraft;

public class class_1294 {
    public static class_6880 field_5899;
    public static class_6880 field_5904;
    public static class_6880 field_5906;
    public static class_6880 field_5907;
    public static class_6880 field_5909;
    public static class_6880 field_5911;
    public static class_6880 field_5918;
    public static class_6880 field_5923;
    public static class_6880 field_5924;
    public static class_6880 field_5925;
}
