// Stand-in for Minecraft 1.21.8's AbstractPlantPartBlock (class_4863): plain host state for the mod's code.
package net.minecraft;

public abstract class class_4863 extends class_2248 {
    protected class_4863(class_4970.class_2251 settings) { super(settings); }
}
