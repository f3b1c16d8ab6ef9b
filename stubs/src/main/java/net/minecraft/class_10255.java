// Stand-in for Minecraft 1.21.8's AbstractBoatEntity (class_10255): plain host state for the mod's code.
package net.minecraft;

public abstract class class_10255 extends class_8836 {
    protected class_10255(class_1299<? extends class_10255> arg0, class_1937 arg1) { super(arg0, arg1); }
    @Override
    public void method_5773() { super.method_5773(); } // tick
}
