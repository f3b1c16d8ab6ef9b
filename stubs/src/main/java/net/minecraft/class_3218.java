// Stand-in for Minecraft 1.21.8's ServerWorld (class_3218): plain host state for the mod's code.
package net.minecraft;

public class class_3218 extends class_1937 implements class_5281 {
    public net.minecraft.server.MinecraftServer field_13959; // server
    public class_5268 field_24456; // worldProperties
    private class_5838 field_28859; // sleepManager
    public static class_6017 field_41749; // CLEAR_WEATHER_DURATION_PROVIDER
    public static class_6017 field_41750; // RAIN_WEATHER_DURATION_PROVIDER
    public static class_6017 field_41751; // THUNDER_WEATHER_DURATION_PROVIDER
    @Override
    public java.util.List<class_3222> method_18456() { return null; } // getPlayers
    public <T extends class_2394> boolean method_14166(class_3222 viewer, T particle, boolean force, boolean important, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return false; } // spawnParticles for one viewer
    public class_3215 method_14178() { return null; }
    private final class_3485 structureTemplateManager = new class_3485();
    public class_3485 method_14183() { return this.structureTemplateManager; } // getStructureTemplateManager
    @Override
    public class_3218 method_8410() { return this; } // toServerWorld
    public it.unimi.dsi.fastutil.longs.LongSet method_17984() { return null; } // getForcedChunks
    public boolean method_17988(int arg0, int arg1, boolean arg2) { return false; } // setChunkForced
    public void method_18203(class_2818 arg0, int arg1) { } // tickChunk
    public class_2338 method_18210(class_2338 arg0) { return null; } // getLightningPos
    public void method_23660() { } // wakeSleepingPlayers
    public void method_27910(int arg0, int arg1, boolean arg2, boolean arg3) { } // setWeather
    public void method_39501() { } // tickWeather
    public class_1928 method_64395() { return null; } // getGameRules
    public int method_65096(class_2394 arg0, double arg1, double arg2, double arg3, int arg4, double arg5, double arg6, double arg7, double arg8) { return 0; }
}
