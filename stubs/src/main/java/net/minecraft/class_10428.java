// Stand-in for Minecraft 1.21.8's class_10428 (class_10428): plain host state for the mod's code.
package net.minecraft;

public class class_10428 extends class_10017 {
    public class_10444 field_55310;
    public int field_55311;
    public int field_55312;
    public static int method_65580(int arg0) { return arg0 <= 1 ? 1 : arg0 <= 16 ? 2 : arg0 <= 32 ? 3 : arg0 <= 48 ? 4 : 5; } // copies drawn for a stack size
    public static int method_65582(class_1799 arg0) { return 0; }
}
