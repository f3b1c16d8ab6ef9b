// Stand-in for Minecraft 1.21.8's DaylightDetectorBlock (class_2309): plain host state for the mod's code.
package net.minecraft;

public class class_2309 extends class_2237 {
    public class_2309(class_4970.class_2251 settings) { super(settings); }

    public static class_2758 field_10897; // POWER
    public static class_2746 field_10899; // INVERTED
    public static void method_31642(class_1937 arg0, class_2338 arg1, class_2680 arg2, class_2603 arg3) { } // tick
}
