// Stand-in for Minecraft 1.21.8's BlockHitResult (class_3965): plain host state for the mod's code.
package net.minecraft;

public class class_3965 extends class_239 {
    public class_2338 method_17777() { return null; } // getBlockPos
    public class_2350 method_17780() { return null; } // getSide
}
