/*
 * Plays a repeating siren while the block is POWERED, timing each restart against a per-entity
 * millisecond deadline, and each time the sound restarts while a tornado is active it scares every
 * villager inside a box reaching 64 blocks around the siren.
 */
package net.jaltevia.block.entity;

import java.util.List;

import net.minecraft.class_1646;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3419;
import net.jaltevia.WeatherClassic;
import net.jaltevia.block.SirenBlock;
import net.jaltevia.global.Global;
import net.jaltevia.help.Utils;
import net.jaltevia.misc.TornadoFearing;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.storm.sound.StormSoundInfo;

public class SirenBlockEntity extends class_2586 {
	private long nextSoundMiliseconds = 0;

	public SirenBlockEntity(class_2338 pos, class_2680 state) {
		super(WCBlocks.SIREN_BLOCK_ENTITY, pos, state);
	}

	public static void tick(class_1937 world, class_2338 pos, class_2680 state, SirenBlockEntity block) {
		if (!state.method_11654(SirenBlock.POWERED)) return;
		
		if (Global.getCurrentMilisecondsInMod() > block.nextSoundMiliseconds) {
			StormSoundInfo info = WeatherClassic.STORM_SIREN_OLD.getSoundInfos().get(0);
			// The next start is set 850 ms before the clip ends, so repeats overlap slightly; a
			// 5000 ms clip restarts after 4150 ms.
			long length = info.getLength() - 850;
			Utils.playSound(null, world, pos, info.getSoundEvent(), class_3419.field_15245, 7.0F, 1.0F);

			block.nextSoundMiliseconds = Global.getCurrentMilisecondsInMod() + length;
			
			if (!Global.tornadoActive()) return;
			class_238 box = new class_238(pos).method_1014(64);
			List<class_1646> hearingEntities = world.method_18467(class_1646.class, box);
			for (class_1646 villager : hearingEntities) {
				((TornadoFearing) villager).scare();
			}
		}
	}
}
