// Stand-in for Minecraft 1.21.8's BlockEntityUpdateS2CPacket (class_2622): plain host state for the mod's code.
package net.minecraft;

public class class_2622 implements class_2596<class_2602> {
    public static class_2622 method_38585(class_2586 arg0) { return null; } // create
}
