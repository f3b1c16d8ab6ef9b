// Stand-in for Minecraft 1.21.8's ChickenEntity (class_1428): plain host state for the mod's code.
package net.minecraft;

public class class_1428 extends class_1296 {
    public class_1428(class_1299<? extends class_1428> arg0, class_1937 arg1) { super(arg0, arg1); }
    public class_6880 method_67522() { return null; }
}
