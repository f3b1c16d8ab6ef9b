// Stand-in for Minecraft 1.21.8's ItemScatterer (class_1264): plain host state for the mod's code.
package net.minecraft;

public class class_1264 {
    public static void method_5451(class_1937 world, class_2338 pos, class_1263 inventory) { } // spawn
}
