/*
 * Drives a redstone power level from the weather: every 200 world ticks the ticker recomputes
 * power from rain above the block and the downpour transition, and writes the block state only
 * when the value differs.
 */
package net.jaltevia.block.entity;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.jaltevia.block.RainfallDetectorBlock;
import net.jaltevia.global.Global;
import net.jaltevia.registry.WCBlocks;

public class RainfallDetectorBlockEntity extends class_2586 {
	public RainfallDetectorBlockEntity(class_2338 pos, class_2680 state) {
		super(WCBlocks.RAINFALL_DETECTOR_BLOCK_ENTITY, pos, state);
	}

	public static void updateState(class_2680 state, class_1937 world, class_2338 pos) {
		// Rain at the block above gives 15 once the downpour transition has reached 50 ticks and 5
		// before that, so a transition of 30 yields 5; no rain yields 0.
		int power = world.method_8520(pos.method_10084()) ? (Global.weather.getDownpourTransitionTicks() >= 50 ? 15 : 5) : 0;
		if (state.method_11654(RainfallDetectorBlock.POWER) != power) {
			world.method_8652(pos, state.method_11657(RainfallDetectorBlock.POWER, power), 3);
		}
	}

	public static void tick(class_1937 world, class_2338 pos, class_2680 state, RainfallDetectorBlockEntity blockEntity) {
		if (world.method_8510() % 200L == 0L) {
			updateState(state, world, pos);
		}
	}
}
