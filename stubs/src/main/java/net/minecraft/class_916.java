// Stand-in for Minecraft 1.21.8's ItemEntityRenderer (class_916): plain host state for the mod's code.
package net.minecraft;

public class class_916 extends class_897<class_1542, class_10428> {
    public class_916(class_5617.class_5618 arg0) { super(arg0); }
    @Override public class_10428 method_55269() { return new class_10428(); } // createRenderState
    public static void method_67984(class_4587 arg0, class_4597 arg1, int arg2, class_10428 arg3, class_5819 arg4) { // renderStack
        // Plain stand-in: one flat quad per copy of the item drawn.
        class_4588 consumer = arg1.getBuffer(class_1921.method_23581());
        int copies = Math.max(1, arg3.field_55311);
        for (int i = 0; i < copies; i++) {
            consumer.method_22912(-0.25F, 0.0F, 0.0F).method_60803(arg2);
            consumer.method_22912(0.25F, 0.0F, 0.0F).method_60803(arg2);
            consumer.method_22912(0.25F, 0.5F, 0.0F).method_60803(arg2);
            consumer.method_22912(-0.25F, 0.5F, 0.0F).method_60803(arg2);
        }
    }
}
