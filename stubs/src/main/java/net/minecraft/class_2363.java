// Stand-in for Minecraft 1.21.8's AbstractFurnaceBlock (class_2363): plain host state for the mod's code.
package net.minecraft;

public abstract class class_2363 extends class_2237 {
    protected class_2363(class_4970.class_2251 settings) { super(settings); }
}
