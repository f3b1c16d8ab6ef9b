// Stand-in for Minecraft 1.21.8's WorldSavePath (class_5218): plain host state for the mod's code.
package net.minecraft;

public class class_5218 {
    public static class_5218 field_24188; // ROOT
}
