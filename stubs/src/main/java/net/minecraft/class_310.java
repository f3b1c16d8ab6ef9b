// Stand-in for Minecraft 1.21.8's MinecraftClient (class_310): plain host state for the mod's code.
package net.minecraft;

public class class_310 {
    public class_638 field_1687; // world
    public class_702 field_1713; // particleManager
    public class_746 field_1724; // player
    public class_757 field_1773; // gameRenderer
    private static class_310 instance;
    private final class_1144 soundManager = new class_1144();
    /** The open screen, or null; screens open at this scaled size. */
    public class_437 currentScreen;
    public int screenWidth = 480;
    public int screenHeight = 270;

    public class_310() {
        instance = this;
    }

    public class_1144 method_1483() { return this.soundManager; } // getSoundManager
    public boolean method_1493() { return false; } // isPaused
    public class_324 method_1505() { return null; } // getBlockColors
    public void method_1507(class_437 arg0) { // setScreen
        this.currentScreen = arg0;
        if (arg0 != null) arg0.init(this, this.screenWidth, this.screenHeight);
    }
    public static boolean method_1517() { return false; } // isFancyGraphicsOrBetter
    public class_776 method_1541() { return null; } // getBlockRenderManager
    public static class_310 method_1551() { return instance; } // getInstance
    public class_1297 method_1560() { return null; } // getCameraEntity
    public class_4599 method_22940() { return null; } // getBufferBuilders
    public class_9779 method_61966() { return null; } // getRenderTickCounter
}
