// Stand-in for Minecraft 1.21.8's Activity (class_4168): plain host state for the mod's code.
package net.minecraft;

public class class_4168 {
    public static final class_4168 field_18595 = new class_4168(); // IDLE
    public static final class_4168 field_19043 = new class_4168(); // HIDE
}
