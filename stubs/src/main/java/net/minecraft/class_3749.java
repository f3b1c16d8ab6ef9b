// Stand-in for Minecraft 1.21.8's LanternBlock (class_3749): plain host state for the mod's code.
package net.minecraft;

public class class_3749 extends class_2248 {
    public class_3749(class_4970.class_2251 settings) { super(settings); }
}
