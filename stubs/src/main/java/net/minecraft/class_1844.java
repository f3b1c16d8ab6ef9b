// Stand-in for Minecraft 1.21.8's PotionContentsComponent (class_1844): a potion stack keeps its potion.
package net.minecraft;

public class class_1844 {
    /** Host: the component type a potion's contents are kept under. */
    public static final class_9331<class_6880<?>> POTION = class_2378.method_10230(class_7923.field_49658, class_2960.method_60656("potion_contents"), class_9331.<class_6880<?>>method_57873().method_57880());

    public static class_1799 method_57400(class_1792 arg0, class_6880 arg1) { // createStack
        class_1799 stack = new class_1799(arg0);
        stack.method_57379(POTION, arg1);
        return stack;
    }
}
