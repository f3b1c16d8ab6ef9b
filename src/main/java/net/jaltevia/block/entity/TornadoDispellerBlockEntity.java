/*
 * While any tornado is active, checks every 40 ticks whether the closest tornado's reach covers
 * this block and, when it does, passes the block's own position to that tornado's ripper as a RIP
 * destruction.
 */
package net.jaltevia.block.entity;

import com.mojang.datafixers.util.Pair;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.jaltevia.global.Global;
import net.jaltevia.global.tools.TornadoDestructionInfo;
import net.jaltevia.help.MutableQuad;
import net.jaltevia.help.Utils;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.storm.TornadoEntity;

public class TornadoDispellerBlockEntity extends class_2586 {
	/**
	 * Tick phase offset that starts at 0 and becomes a random int at the first check, so different
	 * dispellers check on different ticks.
	 */
	private int id = 0;
	
	public TornadoDispellerBlockEntity(class_2338 pos, class_2680 state) {
		super(WCBlocks.TORNADO_DISPELLER_BLOCK_ENTITY, pos, state);
	}
	
	public static void tick(class_1937 world, class_2338 pos, class_2680 state, TornadoDispellerBlockEntity block) {
		if (!Global.tornadoActive() || (world.method_8510() + block.id) % 40L != 0) return;
		
		// The offset is drawn again at any check where it is not positive.
		if (block.id <= 0) {
			block.id = world.method_8409().method_43054();
		}
		
		TornadoEntity closest = Global.getClosestTornado(pos);
		if (closest == null) return;
		// Only blocks between 10 below the tornado's base and 10 above its cloud height are
		// affected.
		if (pos.method_10264() < closest.method_31478() - 10 || pos.method_10264() > closest.getCloudY() + 10) return;
		
		// Wide-destruction tornadoes reach 1.2 times pathSize and others 5 times, so a pathSize of
		// 10 gives 12 or 50, compared against the squared horizontal distance.
		int radius = (int) (closest.getStats().pathSize * (closest.getStats().ripType.shouldUseWideDestruction() ? 1.2f : 5));
		if (Utils.squaredDistanceXZ(closest.method_24515(), pos) < radius * radius && 
				closest.getRipper().canBlockSeeTornado(pos)) {
			closest.getRipper().rip(pos, Pair.of(1.0f, 1.0f), 0.0f, Pair.of(0.0f, 0.0f), Pair.of(0.0f, 0.0f), MutableQuad.of(TornadoDestructionInfo.BlockDestroyType.RIP, state, null, false));
		}
	}
}
