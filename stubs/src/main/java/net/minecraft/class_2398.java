// Stand-in for Minecraft 1.21.8's ParticleTypes (class_2398): the vanilla simple particle types the mod reads, registered as minecraft:<name>.
package net.minecraft;

public class class_2398 {
    public static class_2400 field_11202 = register("splash", false); // SPLASH
    public static class_2400 field_11204 = register("cloud", false); // CLOUD
    public static class_2400 field_11211 = register("happy_villager", false); // HAPPY_VILLAGER
    public static class_2400 field_11221 = register("explosion_emitter", false); // EXPLOSION_EMITTER
    public static class_2400 field_11231 = register("angry_villager", false); // ANGRY_VILLAGER
    public static class_2400 field_11237 = register("large_smoke", false); // LARGE_SMOKE
    public static class_2400 field_11240 = register("flame", false); // FLAME
    public static class_2400 field_11241 = register("bubble_pop", false); // BUBBLE_POP
    public static class_2400 field_11242 = register("rain", false); // RAIN
    public static class_2400 field_11251 = register("smoke", false); // SMOKE
    public static class_2400 field_47494 = register("dust_plume", false); // DUST_PLUME
    public static class_2400 field_49139 = register("gust_emitter_small", false); // GUST_EMITTER_SMALL
    public static class_2400 field_49140 = register("gust_emitter_large", false); // GUST_EMITTER_LARGE
    public static class_2400 field_50252 = register("small_gust", false); // SMALL_GUST

    private static class_2400 register(String name, boolean alwaysShow) {
        return class_2378.method_10230(class_7923.field_41180, class_2960.method_60656(name), new class_2400(alwaysShow));
    }
}
