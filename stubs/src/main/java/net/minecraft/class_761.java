// Stand-in for Minecraft 1.21.8's WorldRenderer (class_761): plain host state for the mod's code.
package net.minecraft;

public class class_761 {
    public static int method_23794(class_1920 arg0, class_2338 arg1) { return 0; } // getLightmapCoordinates
}
