// Stand-in for Minecraft 1.21.8's EntityAttributes (class_5134): the vanilla attributes the mod reads, registered as minecraft:<name> entries.
package net.minecraft;

public class class_5134 {
    public static final class_6880 field_23716 = register("max_health", 20.0, 1.0, 1024.0); // MAX_HEALTH
    public static final class_6880 field_23717 = register("follow_range", 32.0, 0.0, 2048.0); // FOLLOW_RANGE
    public static final class_6880 field_23718 = register("knockback_resistance", 0.0, 0.0, 1.0); // KNOCKBACK_RESISTANCE
    public static final class_6880 field_23719 = register("movement_speed", 0.7, 0.0, 1024.0); // MOVEMENT_SPEED
    public static final class_6880 field_23720 = register("flying_speed", 0.4, 0.0, 1024.0); // FLYING_SPEED
    public static final class_6880 field_23721 = register("attack_damage", 2.0, 0.0, 2048.0); // ATTACK_DAMAGE
    public static final class_6880 field_23722 = register("attack_knockback", 0.0, 0.0, 5.0); // ATTACK_KNOCKBACK
    public static final class_6880 field_23724 = register("armor", 0.0, 0.0, 30.0); // ARMOR
    public static final class_6880 field_47761 = register("step_height", 0.6, 0.0, 10.0); // STEP_HEIGHT

    /**
     * Registers each attribute with no further settings; the game also marks several, such as max
     * health and movement speed, as tracked so they sync to clients.
     */
    private static class_6880<class_1320> register(String name, double fallback, double min, double max) {
        return class_2378.method_47985(class_7923.field_41190, class_2960.method_60656(name), new class_1329("attribute.name." + name, fallback, min, max));
    }
}
