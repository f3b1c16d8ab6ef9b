// Stand-in for Minecraft 1.21.8's ServerWorldProperties (class_5268): plain host state for the mod's code.
package net.minecraft;

public interface class_5268 extends class_5269 {
    default int method_145() { return 0; } // getThunderTime
    default void method_147(boolean arg0) { } // setThundering
    default int method_155() { return 0; } // getClearWeatherTime
    default void method_164(int arg0) { } // setRainTime
    default void method_167(int arg0) { } // setClearWeatherTime
    default void method_173(int arg0) { } // setThunderTime
    default int method_190() { return 0; } // getRainTime
}
