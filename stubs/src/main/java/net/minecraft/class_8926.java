// Stand-in for Minecraft 1.21.8's OxidizableGrateBlock (class_8926): plain host state for the mod's code.
package net.minecraft;

public class class_8926 extends class_2248 {
    public class_8926(class_4970.class_2251 settings) { super(settings); }
}
