// Stand-in for Minecraft 1.21.8's FacingBlock (class_2318): plain host state for the mod's code.
package net.minecraft;

public abstract class class_2318 extends class_2248 {
    public static final class_2754<class_2350> field_10927 = class_2741.FACING; // FACING

    protected class_2318(class_4970.class_2251 settings) { super(settings); }
}
