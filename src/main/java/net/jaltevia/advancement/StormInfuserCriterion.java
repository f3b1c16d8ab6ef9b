/*
 * Advancement criterion for StormInfuserBlock levels: trigger passes a player and block state to
 * the inherited method_22510 with a test that runs validState on the Conditions it is given.
 * Conditions decode from optional "player" and "state" fields through CODEC, and create builds a
 * preset for one LEVEL value, wrapped by WeatherClassic.STORM_INFUSE.
 */
package net.jaltevia.advancement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.class_175;
import net.minecraft.class_2048;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_4558;
import net.minecraft.class_4559;
import net.minecraft.class_5258;
import net.jaltevia.WeatherClassic;
import net.jaltevia.block.StormInfuserBlock;

public class StormInfuserCriterion extends class_4558<StormInfuserCriterion.Conditions> {

    @Override
    public Codec<Conditions> method_54937() {
        return Conditions.CODEC;
    }

    public void trigger(class_3222 player, class_2680 state) {
        method_22510(player, conditions -> conditions.validState(state));
    }

    public record Conditions(Optional<class_5258> player, Optional<class_4559> state) implements class_4558.class_8788 {
        public static final Codec<Conditions> CODEC = RecordCodecBuilder.create(
                instance -> instance.group(
                                class_2048.field_47250.optionalFieldOf("player").forGetter(Conditions::comp_2029),
                                class_4559.field_45777.optionalFieldOf("state").forGetter(Conditions::state)
                        )
                        .apply(instance, Conditions::new));

        /**
         * Each call pins one exact LEVEL: create(3) matches only states whose LEVEL is 3, so every
         * level needs its own criterion.
         */
        public static class_175<Conditions> create(int level) {
            return WeatherClassic.STORM_INFUSE.method_53699(new Conditions(Optional.empty(), Optional.of(class_4559.class_4560.method_22523().method_22524(StormInfuserBlock.LEVEL, level).method_22528().get())));
        }

        /**
         * An absent state predicate makes these conditions fail for every state.
         */
        public boolean validState(class_2680 state) {
            return state().isPresent() && this.state().get().method_22514(state);
        }

        public Optional<class_5258> comp_2029() {
            return player;
        }
    }
}
