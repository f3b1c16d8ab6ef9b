package net.jaltevia.mixin;

import net.minecraft.class_2269;
import net.minecraft.class_2323;
import net.minecraft.class_2349;
import net.minecraft.class_2401;
import net.minecraft.class_2533;
import net.minecraft.class_5544;
import net.jaltevia.misc.GaleAffected;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Marks the blocks a gale works like a wind charge on (doors, fence gates, trapdoors, buttons,
 * candles and levers), so the gale hooks in AbstractBlockMixin and AbstractBlockStateMixin run for them.
 */
@Mixin({class_2323.class, class_2349.class, class_2533.class, class_2269.class, class_5544.class, class_2401.class})
public abstract class GaleAffectedBlocksMixin implements GaleAffected {
}
