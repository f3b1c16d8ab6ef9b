// Stand-in for Minecraft 1.21.8's class_776 (class_776): plain host state for the mod's code.
package net.minecraft;

public class class_776 {
    public class_1087 method_3349(class_2680 arg0) { return null; } // getModel
    public void method_3353(class_2680 arg0, class_4587 arg1, class_4597 arg2, int arg3, int arg4) { } // renderBlockAsEntity
}
