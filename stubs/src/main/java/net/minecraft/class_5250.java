// Stand-in for Minecraft 1.21.8's MutableText (class_5250): plain host state for the mod's code.
package net.minecraft;

public class class_5250 implements class_2561 {
    public class_5250 method_27692(class_124 arg0) { return null; } // formatted
}
