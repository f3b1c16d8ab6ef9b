// Stand-in for Minecraft 1.21.8's GameEvent (class_5712): plain host state for the mod's code.
package net.minecraft;

public class class_5712 {
    public static class_6880.class_6883 field_28167;
}
