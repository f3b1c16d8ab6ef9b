// Stand-in for Minecraft 1.21.8's BlockColors (class_324): leaves take the foliage colour; other blocks have no tint (-1).
package net.minecraft;

public class class_324 {
    public int method_1697(class_2680 arg0, class_1920 arg1, class_2338 arg2, int arg3) { // getColor
        if (arg0 != null && arg0.method_26204() instanceof class_2397) return class_1163.method_4966(arg1, arg2);
        return -1;
    }
}
