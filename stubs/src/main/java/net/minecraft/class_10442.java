// Stand-in for Minecraft 1.21.8's class_10442 (class_10442): plain host state for the mod's code.
package net.minecraft;

public class class_10442 {
    public void method_65598(class_10444 arg0, class_1799 arg1, class_811 arg2, class_1937 arg3, class_1309 arg4, int arg5) { }
}
