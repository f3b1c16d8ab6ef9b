// Stand-in for Minecraft 1.21.8's StatusEffects (class_1294): the vanilla status effects the mod reads, registered as minecraft:<name> entries.
package net.minecraft;

public class class_1294 {
    public static final class_6880 field_5899 = register("poison", 0x87A363); // POISON
    public static final class_6880 field_5904 = register("speed", 0x33EBFF); // SPEED
    public static final class_6880 field_5906 = register("slow_falling", 0xF3CFB9); // SLOW_FALLING
    public static final class_6880 field_5907 = register("resistance", 0x9146F0); // RESISTANCE
    public static final class_6880 field_5909 = register("slowness", 0x8BAFE0); // SLOWNESS
    public static final class_6880 field_5911 = register("weakness", 0x484D48); // WEAKNESS
    public static final class_6880 field_5918 = register("fire_resistance", 0xFF9900); // FIRE_RESISTANCE
    public static final class_6880 field_5923 = register("water_breathing", 0x98DAC0); // WATER_BREATHING
    public static final class_6880 field_5924 = register("regeneration", 0xCD5CAB); // REGENERATION
    public static final class_6880 field_5925 = register("night_vision", 0xC2FF66); // NIGHT_VISION

    private static class_6880<class_1291> register(String name, int color) {
        return class_2378.method_47985(class_7923.field_41174, class_2960.method_60656(name), new class_1291(class_4081.field_18273, color) { });
    }
}
