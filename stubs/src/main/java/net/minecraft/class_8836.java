// Stand-in for Minecraft 1.21.8's VehicleEntity (class_8836): plain host state for the mod's code.
package net.minecraft;

public abstract class class_8836 extends class_1297 {
    protected class_8836(class_1299<? extends class_8836> arg0, class_1937 arg1) { super(arg0, arg1); }
}
