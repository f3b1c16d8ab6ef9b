// Stand-in for Minecraft 1.21.8's BlockEntityRenderer (class_827): plain host state for the mod's code.
package net.minecraft;

public interface class_827<T extends class_2586> {
    default boolean method_3563() { return false; } // rendersOutsideBoundingBox
    void method_3569(T arg0, float arg1, class_4587 arg2, class_4597 arg3, int arg4, int arg5, class_243 arg6); // render
}
