// Stand-in for Minecraft 1.21.8's class_702 (class_702): plain host state for the mod's code.
package net.minecraft;

public class class_702 {
    public class_703 method_3056(class_2394 arg0, double arg1, double arg2, double arg3, double arg4, double arg5, double arg6) { return null; } // addParticle
}
