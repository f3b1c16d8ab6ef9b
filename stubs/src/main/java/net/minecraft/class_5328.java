// Stand-in for Minecraft 1.21.8's ItemUsage (class_5328): plain host state for the mod's code.
package net.minecraft;

public class class_5328 {
    public static class_1799 method_30012(class_1799 arg0, class_1657 arg1, class_1799 arg2) { return null; } // exchangeStack
}
