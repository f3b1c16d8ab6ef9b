/*
 * Spawns a tornado, whose kind comes from the item's type byte, at the user's block and uses up
 * one item unless user.method_68878() is true. summon does nothing when world.field_9236 is true.
 * Otherwise it places a new TornadoEntity, forces chunks for it before adding it to the world,
 * turns it into a demon when the user has STORM_FURY, and plays the spawn sounds.
 */
package net.jaltevia.item;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.jaltevia.WeatherClassic;
import net.jaltevia.global.Global;
import net.jaltevia.help.Utils;
import net.jaltevia.storm.TornadoEntity;

public class StormGun extends class_1792 {
    private final byte type;

    public StormGun(class_1792.class_1793 settings, byte type) {
        super(settings);
        this.type = type;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The summon is refused with field_5814 when method_8311 is false for the user's block.
        if (!world.method_8311(user.method_24515())) {
            return class_1269.field_5814;
        }
        summon(world, user.method_24515(), type, user.method_31476(), user.method_6059(WeatherClassic.STORM_FURY));
        if (!user.method_68878()) {
            user.method_5998(hand).method_7934(1);
        }
        return class_1269.field_21466;
    }

    public static void summon(class_1937 world, class_2338 pos, byte type, class_1923 cpos, boolean demon) {
        if (!world.field_9236) {
            if (Global.maxTornadoesReached()) {
                Utils.playSound(null, world, pos, class_3417.field_49049.comp_349(), class_3419.field_15248, 1f,1.0f);
            }
            TornadoEntity tornado = new TornadoEntity(TornadoEntity.getEntityTypeFrom(type), world);
            tornado.method_5725(pos, 0.0f, 0.0f);
            // Chunk forcing gets the tornado and the chunk position passed in, which is the user's
            // chunk when called from this item.
            Global.forceChunksForTornadoSpawn((class_3218) world, tornado, cpos);
            world.method_8649(tornado);
            if (demon) {
                tornado.asDemon();
                Utils.playSound(null, world, pos, WeatherClassic.DARK_WIND.getSound(world.method_8409()).getSoundEvent(), class_3419.field_15248, 1f,1.0f);
            }
            // A type of 0 or below picks field_14756; any higher type picks field_49045.
            Utils.playSound(null, world, pos, type <= 0 ?
                    class_3417.field_14756 : class_3417.field_49045, class_3419.field_15248, 1f, 1.0f);
            Utils.playSound(null, world, pos, class_3417.field_15067, class_3419.field_15248, 1f,1.0f);
        }
    }
}
