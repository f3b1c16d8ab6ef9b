// Stand-in for Minecraft 1.21.8's FeatureRendererContext (class_3883): plain host state for the mod's code.
package net.minecraft;

public interface class_3883<S, M> {
    M method_4038(); // getModel
}
