// Stand-in for Minecraft 1.21.8's WolfVariants (class_9347): plain host state for the mod's code.
package net.minecraft;

public class class_9347 {
    public static class_5321 field_49726;
    public static class_5321 field_49730;
    public static class_5321 field_49733;
}
