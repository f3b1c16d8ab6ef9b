// Stand-in for Minecraft 1.21.8's EntityRenderer (class_897): plain host state for the mod's code.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected final class_5617.class_5618 context;

    protected class_897(class_5617.class_5618 arg0) { this.context = arg0; }

    public void method_3936(S arg0, class_4587 arg1, class_4597 arg2, int arg3) { } // render
    public abstract S method_55269(); // createRenderState
    public void method_62354(T arg0, S arg1, float arg2) { // updateRenderState
        arg1.field_53328 = arg0.field_6012 + arg2;
    }
}
