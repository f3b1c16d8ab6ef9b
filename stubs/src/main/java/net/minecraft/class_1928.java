// Stand-in for Minecraft 1.21.8's GameRules (class_1928): plain host state for the mod's code.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1928 {
    public static class_1928.class_4313<class_4310> field_19388 = new class_4313<>("mobGriefing", () -> new class_4310(true)); // DO_MOB_GRIEFING
    public static class_1928.class_4313<class_4310> field_19390 = new class_4313<>("doMobSpawning", () -> new class_4310(true)); // DO_MOB_SPAWNING
    public static class_1928.class_4313<class_4310> field_19396 = new class_4313<>("doDaylightCycle", () -> new class_4310(true)); // DO_DAYLIGHT_CYCLE
    public static class_1928.class_4313<class_4310> field_19406 = new class_4313<>("doWeatherCycle", () -> new class_4310(true)); // DO_WEATHER_CYCLE
    public static class_1928.class_4313<class_4312> field_28357 = new class_4313<>("playersSleepingPercentage", () -> new class_4312(100)); // PLAYERS_SLEEPING_PERCENTAGE
    public static class_1928.class_4313<class_4312> field_19399 = new class_4313<>("randomTickSpeed", () -> new class_4312(3)); // RANDOM_TICK_SPEED
    private final Map<class_4313<?>, class_4315<?>> rules = new HashMap<>();
    public boolean method_8355(class_1928.class_4313 arg0) { return ((class_4310) this.method_20746(arg0)).method_20753(); } // getBoolean
    public int method_8356(class_1928.class_4313 arg0) { return ((class_4312) this.method_20746(arg0)).method_20763(); } // getInt
    @SuppressWarnings("unchecked")
    public <T extends class_4315<T>> T method_20746(class_1928.class_4313<T> arg0) { // get
        // In this stub a rule is made from its key's factory the first time it is asked for.
        // Minecraft's GameRules builds every registered rule when it is constructed.
        return (T) this.rules.computeIfAbsent(arg0, k -> k.factory.get());
    }
    public static class class_4310 extends class_1928.class_4315<class_1928.class_4310> { // BooleanRule
        private boolean value;
        public class_4310(boolean value) { this.value = value; }
        public boolean method_20753() { return this.value; } // get
        /**
         * The server argument is ignored, so nothing is told of the change. Minecraft's rule runs
         * its change callback after setting the value.
         */
        public void method_20758(boolean value, net.minecraft.server.MinecraftServer server) { this.value = value; } // set
    }
    public static class class_4312 extends class_1928.class_4315<class_1928.class_4312> { // IntRule
        private int value;
        public class_4312(int value) { this.value = value; }
        public int method_20763() { return this.value; } // get
        public void method_35236(int value, net.minecraft.server.MinecraftServer server) { this.value = value; } // set
    }
    public static class class_4313<T extends class_1928.class_4315<T>> { // Key
        final String name;
        final java.util.function.Supplier<T> factory;
        public class_4313(String name, java.util.function.Supplier<T> factory) { this.name = name; this.factory = factory; }
        public String method_20771() { return this.name; } // getName
        @Override public String toString() { return this.name; }
    }
    public static abstract class class_4315<T extends class_1928.class_4315<T>> { // Rule
    }
}
