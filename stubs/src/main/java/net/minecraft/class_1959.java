// Stand-in for Minecraft 1.21.8's Biome (class_1959): plain host state for the mod's code.
package net.minecraft;

public class class_1959 {
    /** The host's one biome: plains-like (temperature 0.8, rain, plains sky and fog colours). */
    public static final class_1959 PLAINS = new class_1959(0.8F, true, new class_4763(12638463, 7907327));
    /** Host: a cold biome where precipitation falls as snow (temperature 0). */
    public static final class_1959 SNOWY_PLAINS = new class_1959(0.0F, true, new class_4763(8364543, 12638463));
    private final float temperature;
    private final boolean hasPrecipitation;
    private final class_4763 effects;
    public class_1959(float temperature, boolean hasPrecipitation, class_4763 effects) {
        this.temperature = temperature;
        this.hasPrecipitation = hasPrecipitation;
        this.effects = effects;
    }
    public float method_8712() { return this.temperature; } // getTemperature
    public class_1959.class_1963 method_48162(class_2338 arg0, int arg1) { // getPrecipitation
        if (!this.hasPrecipitation) return class_1963.field_9384;
        return this.temperature < 0.15F ? class_1963.field_9383 : class_1963.field_9382;
    }
    public boolean method_48163() { return this.hasPrecipitation; } // hasPrecipitation
    public class_4763 method_24377() { return this.effects; } // getEffects
    public int method_8697() { return this.effects.method_30810(); } // getSkyColor
    public int method_24376() { return this.effects.method_24387(); } // getFogColor
    public static enum class_1963 {
        // NONE, RAIN, SNOW
        field_9384, field_9382, field_9383;
    }
}
