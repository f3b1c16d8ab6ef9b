// Stand-in for Minecraft 1.21.8's Explosion (class_1927): plain host state for the mod's code.
package net.minecraft;

public interface class_1927 {
    static class_1282 method_55108(class_1937 arg0, class_1297 arg1) { return new class_1282("explosion", arg1, arg1 instanceof class_8046 owned && owned.method_24921() != null ? owned.method_24921() : arg1); } // createDamageSource
}
