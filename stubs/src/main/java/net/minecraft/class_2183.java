// Stand-in for Minecraft 1.21.8's EntityAnchorArgumentType (class_2183): plain host state for the mod's code.
package net.minecraft;

public class class_2183 {

    public static enum class_2184 {
        field_9851;
    }
}
