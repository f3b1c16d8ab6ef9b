// Stand-in for Minecraft 1.21.8's DataComponentTypes (class_9334): plain host state for the mod's code.
package net.minecraft;

public class class_9334 {
    public static class_9331 field_49629;
    public static class_9331 field_49633;
    public static class_9331 field_49639;
    public static class_9331 field_50072;
    public static class_9331 field_53696;
    public static class_9331 field_56146;
}
