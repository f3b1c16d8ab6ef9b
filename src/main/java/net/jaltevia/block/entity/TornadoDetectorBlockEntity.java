/*
 * Sets the detector ACTIVE while a destructive tornado lies within the configured range and clears
 * it otherwise, checking once every 60 world ticks and writing the block state only when it
 * changes.
 */
package net.jaltevia.block.entity;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.jaltevia.block.TornadoDetectorBlock;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.Global;
import net.jaltevia.help.Utils;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.storm.TornadoEntity;

public class TornadoDetectorBlockEntity extends class_2586 {
	public TornadoDetectorBlockEntity(class_2338 pos, class_2680 state) {
		super(WCBlocks.TORNADO_DETECTOR_BLOCK_ENTITY, pos, state);
	}
	
	public static void tick(class_1937 world, class_2338 pos, class_2680 state, TornadoDetectorBlockEntity block) {
		if (world.method_8510() % 60L != 0L) return;
		
		// The closest tornado is looked up from the block's corner coordinates, not its centre.
		TornadoEntity tornado = Global.getClosestTornado(new class_243(pos.method_10263(), pos.method_10264(), pos.method_10260()));
		// Squared distances are compared, so a range of 100 allows up to 10000; a non-destructive
		// closest tornado leaves the detector off even when a destructive one farther away is in
		// range.
		if (tornado != null && tornado.isDestructiveStorm() && 
				Utils.squaredDistanceTo(pos, tornado.method_24515()) <= ModConfig.getTornadoDetectorRange() * ModConfig.getTornadoDetectorRange()) {
			if (!state.method_11654(TornadoDetectorBlock.ACTIVE)) {
				world.method_8501(pos, state.method_11657(TornadoDetectorBlock.ACTIVE, true));
			}
			
			return;
		}
		
		if (state.method_11654(TornadoDetectorBlock.ACTIVE)) {
			world.method_8501(pos, state.method_11657(TornadoDetectorBlock.ACTIVE, false));
		}
	}
}
