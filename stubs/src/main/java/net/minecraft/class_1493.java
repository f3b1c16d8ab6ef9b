// Stand-in for Minecraft 1.21.8's WolfEntity (class_1493): plain host state for the mod's code.
package net.minecraft;

public class class_1493 extends class_1296 {
    public class_1493(class_1299<? extends class_1493> arg0, class_1937 arg1) { super(arg0, arg1); }
}
