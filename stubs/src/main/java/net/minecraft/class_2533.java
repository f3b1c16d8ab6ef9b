// Stand-in for Minecraft 1.21.8's TrapdoorBlock (class_2533): plain host state for the mod's code.
package net.minecraft;

public class class_2533 extends class_2383 {
    public class_2533(class_4970.class_2251 settings) { super(settings); }
}
