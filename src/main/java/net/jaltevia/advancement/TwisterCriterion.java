/*
 * Advancement criterion for being near a land tornado, with JSON conditions for an optional player
 * predicate, an optional integer tornado type and an optional maximum distance. trigger takes the
 * player's block position, computes its distance to the tornado's position, and lets the base
 * class test each of that player's conditions through matches. create produces a condition with
 * nothing set, which fires on any trigger.
 */
package net.jaltevia.advancement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.class_175;
import net.minecraft.class_2048;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_4558;
import net.minecraft.class_5258;
import net.jaltevia.WeatherClassic;
import net.jaltevia.help.Utils;

/**
 * Advancement criterion for players close to a land tornado (demons excluded). It matches on the tornado type
 * byte (TornadoStats.Type.getByte) and on the player's distance to the tornado's position.
 */
public class TwisterCriterion extends class_4558<TwisterCriterion.Conditions> {

    @Override
    public Codec<Conditions> method_54937() {
        return Conditions.CODEC;
    }

    public void trigger(class_3222 player, class_2338 tornadoPos, byte tornadoType) {
        // Computed before the lambda so that the distance is not recomputed for each condition.
        final double distance = Utils.distanceXYZ(player.method_24515(), tornadoPos);
        method_22510(player, conditions -> conditions.matches(tornadoType, distance));
    }

    public record Conditions(Optional<class_5258> player, Optional<Integer> tornadoType, Optional<Double> maxDistance) implements class_4558.class_8788 {
        public static final Codec<Conditions> CODEC = RecordCodecBuilder.create(
                instance -> instance.group(
                                class_2048.field_47250.optionalFieldOf("player").forGetter(Conditions::comp_2029),
                                Codec.INT.optionalFieldOf("tornado_type").forGetter(Conditions::tornadoType),
                                Codec.DOUBLE.optionalFieldOf("max_distance").forGetter(Conditions::maxDistance)
                        )
                        .apply(instance, Conditions::new));

        public static class_175<Conditions> create() {
            // No type and no distance limit, so any land tornado trigger completes it.
            return WeatherClassic.TWISTER.method_53699(new Conditions(Optional.empty(), Optional.empty(), Optional.empty()));
        }

        // An absent type or distance matches anything.
        public boolean matches(byte type, double distance) {
            // Both parts must hold; for example type 2 with max_distance 20 fails for a type 3
            // tornado and also fails for a type 2 tornado 21 blocks away.
            return (tornadoType().isEmpty() || tornadoType().get() == type) && (maxDistance().isEmpty() || distance <= maxDistance().get());
        }

        public Optional<class_5258> comp_2029() {
            // Supplies the player field to the codec.
            return player;
        }
    }
}
