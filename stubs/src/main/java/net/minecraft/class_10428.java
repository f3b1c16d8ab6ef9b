// Stand-in for Minecraft 1.21.8's class_10428 (class_10428): plain host state for the mod's code.
package net.minecraft;

public class class_10428 extends class_10017 {
    public class_10444 field_55310;
    public int field_55311;
    public int field_55312;
    public static int method_65580(int arg0) { return 0; }
    public static int method_65582(class_1799 arg0) { return 0; }
}
