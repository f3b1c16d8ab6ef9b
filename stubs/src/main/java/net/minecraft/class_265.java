// Stand-in for Minecraft 1.21.8's VoxelShape (class_265): plain host state for the mod's code.
package net.minecraft;

public abstract class class_265 {
    public double method_1102(class_2350.class_2351 arg0, double arg1, double arg2) { return 0.0; } // getEndingCoord
}
