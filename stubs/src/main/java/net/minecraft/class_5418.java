// Stand-in for Minecraft 1.21.8's AbstractPiglinEntity (class_5418): plain host state for the mod's code.
package net.minecraft;

public abstract class class_5418 extends class_1588 {
    protected class_5418(class_1299<? extends class_5418> arg0, class_1937 arg1) { super(arg0, arg1); }
}
