// Stand-in for Minecraft 1.21.8's PotionContentsComponent (class_1844): plain host state for the mod's code.
package net.minecraft;

public class class_1844 {
    public static class_1799 method_57400(class_1792 arg0, class_6880 arg1) { return null; } // createStack
}
