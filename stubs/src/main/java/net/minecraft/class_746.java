// Stand-in for Minecraft 1.21.8's ClientPlayerEntity (class_746): plain host state for the mod's code.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_638 arg0) { super(arg0); }
    public class_744 field_3913; // input
}
