// Stand-in for Minecraft 1.21.8's WorldView (class_4538): plain host state for the mod's code.
package net.minecraft;

public interface class_4538 extends class_1920,class_1941,class_8235 {
    default class_2791 method_8392(int arg0, int arg1) { return null; } // getChunk
    default boolean method_8393(int arg0, int arg1) { return false; } // isChunkLoaded
    default int method_8594() { return 0; } // getAmbientDarkness
    default class_2874 method_8597() { return null; } // getDimension
    default class_2338 method_8598(class_2902.class_2903 arg0, class_2338 arg1) { return null; } // getTopPosition
    default boolean method_8608() { return false; } // isClient
    default int method_8615() { return 0; } // getSeaLevel
    default int method_8624(class_2902.class_2903 arg0, int arg1, int arg2) { return 0; } // getTopY
    default boolean method_22340(class_2338 arg0) { return false; } // isChunkLoaded
    default class_2791 method_22350(class_2338 arg0) { return null; } // getChunk
    default class_6880<class_1959> method_23753(class_2338 arg0) { return null; } // getBiome
    default class_5455 method_30349() { return null; } // getRegistryManager
}
