// Stand-in for Minecraft 1.21.8's OverlayTexture (class_4608): plain host state for the mod's code.
package net.minecraft;

public class class_4608 {
    public static int field_21444; // DEFAULT_UV
}
