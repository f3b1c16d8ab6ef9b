// Stand-in for Minecraft 1.21.8's Biome (class_1959): plain host state for the mod's code.
package net.minecraft;

public class class_1959 {
    public float method_8712() { return 0f; } // getTemperature
    public class_1959.class_1963 method_48162(class_2338 arg0, int arg1) { return null; } // getPrecipitation
    public boolean method_48163() { return false; } // hasPrecipitation

    public static enum class_1963 {
        field_9382, field_9383;
    }
}
