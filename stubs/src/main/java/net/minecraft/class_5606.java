// Stand-in for Minecraft 1.21.8's ModelPartBuilder (class_5606): plain host state for the mod's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5606 {
    final List<float[]> cuboids = new ArrayList<>();
    int u;
    int v;

    public static class_5606 method_32108() { return new class_5606(); } // create

    public class_5606 method_32101(int arg0, int arg1) { this.u = arg0; this.v = arg1; return this; } // uv

    public class_5606 method_32097(float arg0, float arg1, float arg2, float arg3, float arg4, float arg5) { // cuboid
        this.cuboids.add(new float[] {arg0, arg1, arg2, arg3, arg4, arg5});
        return this;
    }
}
