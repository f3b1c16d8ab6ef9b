// Stand-in for Minecraft 1.21.8's SoundEvents (class_3417): the vanilla sound events the mod reads, registered under their sound ids.
package net.minecraft;

/**
 * Declares only a small subset of the game's SoundEvents constants, so no other vanilla sound
 * event can be referenced through this stub; each declared one is still registered in the sound
 * event registry when the class loads, as in the game.
 */
public class class_3417 {
    public static final class_3414 field_14630 = register("entity.hostile.swim");
    public static final class_3414 field_14675 = register("item.axe.strip");
    public static final class_3414 field_14721 = register("entity.skeleton_horse.death");
    public static final class_3414 field_14756 = register("ambient.underwater.enter");
    public static final class_3414 field_14779 = register("item.bottle.fill");
    public static final class_3414 field_14792 = register("entity.wither.spawn");
    public static final class_3414 field_14836 = register("entity.hostile.splash");
    public static final class_3414 field_14876 = register("entity.player.splash.high_speed");
    public static final class_6880 field_14896 = registerReference("item.trident.thunder");
    public static final class_3414 field_14946 = register("weather.rain");
    public static final class_3414 field_14970 = register("entity.blaze.shoot");
    public static final class_3414 field_15020 = register("weather.rain.above");
    public static final class_3414 field_15067 = register("entity.witch.throw");
    public static final class_6880.class_6883<class_3414> field_15075 = registerReference("entity.item.break");
    public static final class_3414 field_15081 = register("block.glass.break");
    public static final class_3414 field_15099 = register("entity.horse.eat");
    public static final class_3414 field_15197 = register("entity.item.pickup");
    public static final class_3414 field_15214 = register("entity.wither_skeleton.ambient");
    public static final class_3414 field_21076 = register("entity.iron_golem.damage");
    public static final class_3414 field_22260 = register("entity.hoglin.hurt");
    public static final class_3414 field_22262 = register("entity.hoglin.step");
    public static final class_3414 field_22270 = register("entity.piglin.retreat");
    public static final class_3414 field_23116 = register("block.respawn_anchor.charge");
    public static final class_6880.class_6883<class_3414> field_23117 = registerReference("block.respawn_anchor.deplete");
    public static final class_3414 field_23673 = register("entity.zoglin.angry");
    public static final class_3414 field_23674 = register("entity.zoglin.attack");
    public static final class_3414 field_23675 = register("entity.zoglin.death");
    public static final class_3414 field_24068 = register("block.gilded_blackstone.hit");
    public static final class_3414 field_28606 = register("entity.skeleton.converted_to_stray");
    public static final class_3414 field_46938 = register("block.copper_bulb.break");
    public static final class_3414 field_46940 = register("block.copper_bulb.turn_on");
    public static final class_3414 field_46941 = register("block.copper_bulb.turn_off");
    public static final class_3414 field_47192 = register("entity.breeze.inhale");
    public static final class_3414 field_47193 = register("entity.breeze.idle_ground");
    public static final class_3414 field_47194 = register("entity.breeze.idle_air");
    public static final class_3414 field_47196 = register("entity.breeze.jump");
    public static final class_3414 field_47198 = register("entity.breeze.slide");
    public static final class_3414 field_47199 = register("entity.breeze.death");
    public static final class_3414 field_47200 = register("entity.breeze.hurt");
    public static final class_3414 field_47723 = register("entity.breeze.whirl");
    public static final class_3414 field_47724 = register("entity.breeze.charge");
    public static final class_6880.class_6883<class_3414> field_49044 = registerReference("entity.wind_charge.wind_burst");
    public static final class_3414 field_49045 = register("entity.wind_charge.throw");
    public static final class_6880.class_6883<class_3414> field_49049 = registerReference("entity.breeze.wind_burst");

    private static class_3414 register(String id) {
        class_2960 identifier = class_2960.method_60656(id);
        return class_2378.method_10230(class_7923.field_41172, identifier, class_3414.method_47908(identifier));
    }

    private static class_6880.class_6883<class_3414> registerReference(String id) {
        class_2960 identifier = class_2960.method_60656(id);
        return class_2378.method_47985(class_7923.field_41172, identifier, class_3414.method_47908(identifier));
    }
}
