// Stand-in for Minecraft 1.21.8's SimpleParticleType (class_2400): plain host state for the mod's code.
package net.minecraft;

public class class_2400 extends class_2396<class_2400> implements class_2394 {
    protected class_2400(boolean alwaysShow) {
        super(alwaysShow);
    }

    @Override
    public class_2400 method_10295() { return this; } // getType
}
