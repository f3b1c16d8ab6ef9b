// Stand-in for Minecraft 1.21.8's WorldAccess (class_1936): plain host state for the mod's code.
package net.minecraft;

public interface class_1936 extends class_4538,class_1924,class_1945,class_10225 {
    default class_2802 method_8398() { return null; } // getChunkManager
    default class_1266 method_8404(class_2338 arg0) { return null; } // getLocalDifficulty
    default void method_8406(class_2394 arg0, double arg1, double arg2, double arg3, double arg4, double arg5, double arg6) { } // addParticle
    default class_1267 method_8407() { return null; } // getDifficulty
    default class_5819 method_8409() { return null; } // getRandom
    default net.minecraft.server.MinecraftServer method_8503() { return null; } // getServer
    default void method_33596(class_1297 arg0, class_6880 arg1, class_2338 arg2) { } // emitGameEvent
}
