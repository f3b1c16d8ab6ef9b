// Stand-in for Minecraft 1.21.8's HorizontalFacingBlock (class_2383): plain host state for the mod's code.
package net.minecraft;

public abstract class class_2383 extends class_2248 {
    public static final class_2754<class_2350> field_11177 = class_2741.HORIZONTAL_FACING; // FACING

    protected class_2383(class_4970.class_2251 settings) { super(settings); }
}
