// Stand-in for Minecraft 1.21.8's PathAwareEntity (class_1314): plain host state for the mod's code.
package net.minecraft;

public abstract class class_1314 extends class_1308 {
    protected class_1314(class_1299<? extends class_1314> arg0, class_1937 arg1) { super(arg0, arg1); }
}
