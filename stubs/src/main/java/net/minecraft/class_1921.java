// Stand-in for Minecraft 1.21.8's RenderLayer (class_1921): plain host state for the mod's code.
package net.minecraft;

public abstract class class_1921 {
    public static class_1921 method_23581() { return null; } // getCutout
    public static class_1921 method_55251(class_2960 arg0, float arg1, float arg2) { return null; } // getBreezeWind
}
