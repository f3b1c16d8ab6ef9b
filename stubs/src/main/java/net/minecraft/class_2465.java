// Stand-in for Minecraft 1.21.8's PillarBlock (class_2465): plain host state for the mod's code.
package net.minecraft;

public class class_2465 extends class_2248 {
    public class_2465(class_4970.class_2251 settings) { super(settings); }

    public static class_2754 field_11459; // AXIS
}
