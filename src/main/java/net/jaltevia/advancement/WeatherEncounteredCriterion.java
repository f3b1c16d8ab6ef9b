/*
 * Advancement criterion for meeting weather, decoded from JSON with an optional player predicate,
 * an optional minimum storm stage and an optional wind flag. Storms call trigger with their stage,
 * which tests matchesStorm, and wind calls triggerForWind, which tests matchesWind, so one
 * condition type serves two separate events. createForStorm and createForWind each set only the
 * field their own event checks.
 */
package net.jaltevia.advancement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.class_175;
import net.minecraft.class_2048;
import net.minecraft.class_3222;
import net.minecraft.class_4558;
import net.minecraft.class_5258;
import net.jaltevia.WeatherClassic;

/**
 * Advancement criterion for living through weather. Severe storms trigger it with their stage as
 * Weather counts it (0 to 3, where 3 is a stage 5 storm), gusty wind triggers it without one.
 */
public class WeatherEncounteredCriterion extends class_4558<WeatherEncounteredCriterion.Conditions> {

    @Override
    public Codec<Conditions> method_54937() {
        return Conditions.CODEC;
    }

    public void trigger(class_3222 player, byte stormStage) {
        // Only the stage field is consulted here, so a wind-only condition is never completed by a
        // storm.
        method_22510(player, conditions -> conditions.matchesStorm(stormStage));
    }

    public void triggerForWind(class_3222 player) {
        // Only the wind flag is consulted, so a stage-only condition is never completed by wind.
        method_22510(player, Conditions::matchesWind);
    }

    public record Conditions(Optional<class_5258> player, Optional<Integer> stage, Optional<Boolean> wind) implements class_4558.class_8788 {
        public static final Codec<Conditions> CODEC = RecordCodecBuilder.create(
                instance -> instance.group(
                                class_2048.field_47250.optionalFieldOf("player").forGetter(Conditions::comp_2029),
                                Codec.INT.optionalFieldOf("stage").forGetter(Conditions::stage),
                                Codec.BOOL.optionalFieldOf("wind").forGetter(Conditions::wind)
                        )
                        .apply(instance, Conditions::new));

        public static class_175<Conditions> createForStorm(int stage) {
            // Only stage is set, so wind triggers leave this entry untouched.
            return WeatherClassic.WEATHER_ENCOUNTERED.method_53699(new Conditions(Optional.empty(), Optional.of(stage), Optional.empty()));
        }

        public static class_175<Conditions> createForWind() {
            // Only wind is set to true, so storm triggers never complete this entry.
            return WeatherClassic.WEATHER_ENCOUNTERED.method_53699(new Conditions(Optional.empty(), Optional.empty(), Optional.of(true)));
        }

        /**
         * A storm at or above the stage asked for. A condition without a stage never fires here.
         */
        public boolean matchesStorm(byte stormStage) {
            // A minimum, not an exact stage: a condition with stage 2 fires for storm stages 2 and
            // 3 but not for 1.
            return stage().isPresent() && stormStage >= stage().get();
        }

        public boolean matchesWind() {
            // An absent flag counts as false, and so does an explicit false, so only "wind": true
            // fires.
            return wind().orElse(false);
        }

        public Optional<class_5258> comp_2029() {
            // Accessor for the player field that the codec reads.
            return player;
        }
    }
}
