/*
 * Advancement criterion whose conditions decode from JSON with an optional player predicate and an
 * optional integer tornado type. Callers pass the dispelled tornado's type byte to trigger, and
 * the base class tests that player's conditions with matches. create builds a condition with both
 * fields empty, which fires for any tornado type.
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
 * Advancement criterion for players near a tornado when dispellers make it dissipate. It matches
 * on the tornado type byte (TornadoStats.Type.getByte).
 */
public class DispelCriterion extends class_4558<DispelCriterion.Conditions> {

    @Override
    public Codec<Conditions> method_54937() {
        return Conditions.CODEC;
    }

    public void trigger(class_3222 player, byte tornadoType) {
        // Each registered condition for this player is tested against the same type byte.
        method_22510(player, conditions -> conditions.matches(tornadoType));
    }

    public record Conditions(Optional<class_5258> player, Optional<Integer> tornadoType) implements class_4558.class_8788 {
        public static final Codec<Conditions> CODEC = RecordCodecBuilder.create(
                instance -> instance.group(
                                class_2048.field_47250.optionalFieldOf("player").forGetter(Conditions::comp_2029),
                                Codec.INT.optionalFieldOf("tornado_type").forGetter(Conditions::tornadoType)
                        )
                        .apply(instance, Conditions::new));

        public static class_175<Conditions> create() {
            // Neither field is set, so the entry fires on the first dispel of any tornado.
            return WeatherClassic.DISPEL.method_53699(new Conditions(Optional.empty(), Optional.empty()));
        }

        // Without a type any dispelled tornado matches.
        public boolean matches(byte type) {
            // The stored Integer is compared with the byte after widening, so "tornado_type": 3
            // matches byte 3, while a value outside -128..127 can never match.
            return tornadoType().isEmpty() || tornadoType().get() == type;
        }

        /**
         * Accessor for the player field; the codec's "player" entry reads through it.
         */
        public Optional<class_5258> comp_2029() {
            return player;
        }
    }
}
