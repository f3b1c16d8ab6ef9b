// Stand-in for Minecraft 1.21.8's FenceBlock (class_2354): plain host state for the mod's code.
package net.minecraft;

public class class_2354 extends class_2248 {
    public class_2354(class_4970.class_2251 settings) { super(settings); }
}
