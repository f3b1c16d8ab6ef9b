// Stand-in for Minecraft 1.21.8's MinecraftServer: plain host state for the mod's code.
package net.minecraft.server;

import net.minecraft.*;

public abstract class MinecraftServer {
    public Iterable<class_3218> method_3738() { return null; } // getWorlds
    public class_3324 method_3760() { return null; } // getPlayerManager
    public class_1928 method_3767() { return null; } // getGameRules
    public int method_3780() { return 0; } // getTicks
    public java.nio.file.Path method_27050(class_5218 arg0) { return null; } // getSavePath
    public class_3218 method_30002() { return null; } // getOverworld
    public class_8915 method_54833() { return null; } // getTickManager
}
