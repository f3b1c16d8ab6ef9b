// Stand-in for Minecraft 1.21.8's EntityTypeTags (class_3483): entity type tag keys; membership is kept by the entity type registry.
package net.minecraft;

public class class_3483 {
    public static class_6862 field_29825 = of("freeze_immune_entity_types"); // FREEZE_IMMUNE_ENTITY_TYPES
    public static class_6862 field_42971 = of("fall_damage_immune"); // FALL_DAMAGE_IMMUNE
    public static class_6862 field_46233 = of("can_breathe_under_water"); // CAN_BREATHE_UNDER_WATER
    public static class_6862 field_50105 = of("immune_to_infested"); // IMMUNE_TO_INFESTED
    public static class_6862 field_50106 = of("immune_to_oozing"); // IMMUNE_TO_OOZING

    private static class_6862<class_1299<?>> of(String name) {
        return class_6862.of("entity_type", class_2960.method_60656(name));
    }
}
