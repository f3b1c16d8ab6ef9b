// Stand-in for Minecraft 1.21.8's class_3850 (class_3850): plain host state for the mod's code.
package net.minecraft;

public class class_3850 {
    public class_6880 comp_3520() { return null; }
    public class_6880 comp_3520;
}
