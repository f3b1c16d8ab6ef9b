// Stand-in for Minecraft 1.21.8's Items (class_1802): plain host state for the mod's code.
package net.minecraft;

public class class_1802 {
    public static class_1792 field_8367;
    public static class_1792 field_8469;
    public static class_1792 field_8477;
    public static class_1792 field_8494; // GOLD_BLOCK
    public static class_1792 field_8574;
    public static class_1792 field_8687;
    public static class_1792 field_8743;
    public static class_1792 field_8802;
    public static class_1792 field_49098;
    public static class_1792 field_49821;
    public static class_1792 field_50139;
}
