// Stand-in for Minecraft 1.21.8's FeatureRenderer (class_3887): plain host state for the mod's code.
package net.minecraft;

public abstract class class_3887<S extends class_10017, M extends class_583<? super S>> {
    private final class_3883<S, M> context;

    public class_3887(class_3883<S, M> arg0) { this.context = arg0; }

    public M getContextModel() { return this.context.method_4038(); }
    public abstract void method_4199(class_4587 arg0, class_4597 arg1, int arg2, S arg3, float arg4, float arg5); // render
}
