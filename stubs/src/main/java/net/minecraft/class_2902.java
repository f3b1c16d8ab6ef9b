// Stand-in for Minecraft 1.21.8's Heightmap (class_2902): plain host state for the mod's code.
package net.minecraft;

public class class_2902 {

    public static enum class_2903 {
        field_13197, field_13203;
    }
}
