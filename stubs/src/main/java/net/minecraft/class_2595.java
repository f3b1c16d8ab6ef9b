// Stand-in for Minecraft 1.21.8's ChestBlockEntity (class_2595): plain host state for the mod's code.
package net.minecraft;

public class class_2595 extends class_2586 implements class_8934 {
    // The host passes the vanilla type.
    public class_2595(class_2591<?> type, class_2338 pos, class_2680 state) { super(type, pos, state); }
}
