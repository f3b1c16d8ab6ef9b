// Stand-in for Minecraft 1.21.8's CampfireBlock (class_3922): plain host state for the mod's code.
package net.minecraft;

public class class_3922 extends class_2237 {
    public class_3922(class_4970.class_2251 settings) { super(settings); }

    public static boolean method_23896(class_2680 arg0) { return false; } // isLitCampfire
}
