// Stand-in for Minecraft 1.21.8's StriderEntity (class_4985): plain host state for the mod's code.
package net.minecraft;

public class class_4985 extends class_1296 {
    public class_4985(class_1299<? extends class_4985> arg0, class_1937 arg1) { super(arg0, arg1); }
}
