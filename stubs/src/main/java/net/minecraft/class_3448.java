// Stand-in for Minecraft 1.21.8's class_3448 (class_3448): plain host state for the mod's code.
package net.minecraft;

public class class_3448<T> {
    public class_3445 method_14956(Object arg0) { return null; } // getOrCreateStat
}
