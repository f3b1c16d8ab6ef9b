// Stand-in for Minecraft 1.21.8's BreezeEntity (class_8949): plain host state for the mod's code.
package net.minecraft;

public class class_8949 extends class_1588 {
    public class_8949(class_1299<? extends class_8949> arg0, class_1937 arg1) { super(arg0, arg1); }
}
