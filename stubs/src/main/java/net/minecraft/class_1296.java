// Stand-in for Minecraft 1.21.8's class_1296 (class_1296): plain host state for the mod's code.
package net.minecraft;

public abstract class class_1296 extends class_1314 {
    protected class_1296(class_1299<? extends class_1296> arg0, class_1937 arg1) { super(arg0, arg1); }
    public void method_5614(int arg0) { } // setBreedingAge
}
