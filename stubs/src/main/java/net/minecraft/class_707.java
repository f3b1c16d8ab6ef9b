// Stand-in for Minecraft 1.21.8's ParticleFactory (class_707): plain host state for the mod's code.
package net.minecraft;

@FunctionalInterface
public interface class_707<T extends class_2394> {
    class_703 method_3090(T arg0, class_638 arg1, double arg2, double arg3, double arg4, double arg5, double arg6, double arg7); // createParticle
}
