/*
 * Shoves nearby entities away and sets off a wind burst at the block. It fires when the block is
 * exploded, when a player breaks it, or when fluid turns up beside it. The fluid path runs through
 * neighbour updates: seeing fluid triggers the shared dispel routine and schedules a block tick
 * three ticks later, and that tick breaks the block with a sound. Placement replays the neighbour
 * check for each side, so fluid that is already there also fires it. The dispel routine takes a
 * flag that adds a random particle, limits the sound and burst to every tenth world tick, and
 * changes one burst setting.
 */
package net.jaltevia.block;

import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.class_10225;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3489;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5362;
import net.minecraft.class_5558;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_9749;
import net.jaltevia.WeatherClassic;
import net.jaltevia.block.entity.TornadoDispellerBlockEntity;
import net.jaltevia.help.Utils;
import net.jaltevia.mixin.BlockWithEntityInvoker;
import net.jaltevia.registry.WCBlocks;

import org.jetbrains.annotations.Nullable;

public class TornadoDispellerBlock extends class_2248 implements class_2343 {

	public static final MapCodec<TornadoDispellerBlock> CODEC = method_54094(TornadoDispellerBlock::new);
	
	public TornadoDispellerBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	public MapCodec<? extends TornadoDispellerBlock> method_53969() {
		return CODEC;
	}
	
	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new TornadoDispellerBlockEntity(pos, state);
	}
	
	@Nullable
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
		return !world.field_9236 ? BlockWithEntityInvoker.invokeValidateTicker(type, WCBlocks.TORNADO_DISPELLER_BLOCK_ENTITY, (world1, pos, state1, blockEntity) -> {
			TornadoDispellerBlockEntity.tick(world1, pos, state1, (TornadoDispellerBlockEntity) blockEntity);
		}) : null;
	}
	
	@Override
	public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
		// Each call spawns two particles. Each axis gets an offset of up to 0.3 from the block
		// centre, with the sign chosen on its own, so the particles fall in a cube from -0.3 to
		// 0.3.
		for (int i = 0; i < 2; ++i) {
			float randomX = (random.method_43057() * 0.3f * (random.method_43056() ? -1 : 1));
			float randomY = (random.method_43057() * 0.3f * (random.method_43056() ? -1 : 1));
			float randomZ = (random.method_43057() * 0.3f * (random.method_43056() ? -1 : 1));
			
			world.method_8406(class_2398.field_11204, pos.method_10263() + 0.5 + randomX, pos.method_10264() + 0.5 + randomY, pos.method_10260() + 0.5 + randomZ, 0, 0, 0);
		}
	}
	
	@Override
	public boolean method_9533(class_1927 explosion) {
		return false;
	}
	
	@Override
	public void method_9586(class_3218 world, class_2338 pos, class_1927 explosion) {
		// An explosion always runs the full burst, with the tornado mode off.
		TornadoDispellerBlock.dispel(world, pos, false);
		Utils.playSound(null, world, pos, class_3417.field_49045, class_3419.field_15245, 1, 0.8f + (world.method_8409().method_43057() * 0.4f));
	}
	
	@Override
	public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
		// This runs only on the server, and only when the main-hand item is outside the checked
		// tag and the player passes the mode check. Breaking the block with a tagged item removes
		// it without a burst.
		if (!world.field_9236 && !player.method_5998(class_1268.field_5808).method_31573(class_3489.field_42614) && !Utils.inInvalidMode(player)) {			
			TornadoDispellerBlock.dispel((class_3218)world, pos, false);
			Utils.playSound(null, world, pos, class_3417.field_49045, class_3419.field_15245, 1, 0.8f + (world.method_8409().method_43057() * 0.4f));
		}
		return super.method_9576(world, pos, state, player);
    }
	
	@Override
	public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 sourcePos, class_2680 neighborState, class_5819 random) {		
		if (!world.method_8608()) {
			class_2680 sourceState = world.method_8320(sourcePos);
			// The source state is read again from the world instead of using the neighbourState
			// argument. Any fluid there dispels the block and schedules its removal tick.
			if (!sourceState.method_26227().method_15769()) {
				dispel((class_3218) world, pos, false);
				tickView.method_64310(pos, state.method_26204(), 3);
			}else if (world.method_8320(sourcePos).method_27852(class_2246.field_10379)) {
				for (class_2350 dir : class_2350.values()) {
					class_2680 neighbor = world.method_8320(pos.method_10093(dir));
					if (!neighbor.method_26227().method_15769()) {
						dispel((class_3218) world, pos, false);
						tickView.method_64310(pos, state.method_26204(), 3);
						break;
					}
				}
			}
		}
		// The state always comes back unchanged, because removal happens only in the scheduled
		// tick.
		return state;
	}
	
	@Override
	protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		// Runs once the tick scheduled after a fluid-triggered dispel comes due. It breaks the
		// block with the drop flag set to false and plays a sound.
		world.method_22352(pos, false);
		Utils.playSound(null, world, pos, class_3417.field_46938, class_3419.field_15245, 1, 0.8f + (world.method_8409().method_43057() * 0.4f));
	}
	
	@Override
	public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
		// Runs the neighbour-update logic once for each direction with the neighbour as the
		// source. It stops after the first side that holds fluid, so placing the block next to
		// water fires it only once.
		for (class_2350 dir : class_2350.values()) {
			class_2680 neighbor = world.method_8320(pos.method_10093(dir));
			class_2680 newState = this.method_9559(state, world, world, pos, dir, pos.method_10093(dir), neighbor, world.method_8409());
			world.method_8501(pos, newState);
			
			if (!neighbor.method_26227().method_15769()) break;
		}
	}
	
	// Pushes nearby entities away and sets off a wind burst at the block
	public static void dispel(class_3218 world, class_2338 pos, boolean inTornado) {
		// The search box is the block grown by 5 on each side, a space 11 blocks wide. The cast
		// below depends on the filter admitting only entities of the cast type.
		List<class_1297> ents = world.method_8333(null, new class_238(pos).method_1014(5), (entity) -> {
			return entity.method_5709();
		});
		for (class_1297 e : ents) {
			class_1309 ent = (class_1309)e;
			if (Utils.canSeeFair(ent, pos) && !Utils.isWindImmuneMob(ent)) {
				// The push points from the block centre to a spot one block above the entity's
				// position, made unit length and scaled by 1.2 across and 1.8 up. For example, an
				// entity 3 east with its position level with the centre gets (3,1,0)/√10 ≈
				// (0.95,0.32,0), which scales to about (1.14,0.57,0).
				class_243 push = ent.method_19538().method_1031(0, 1, 0).method_1020(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5)).method_1029().method_18805(1.2, 1.8, 1.2);
				ent.method_18800(push.field_1352, push.field_1351, push.field_1350);
				// Players are flagged so that the new motion reaches their client.
				if (ent.method_31747()) ent.field_6037 = true;
			}
		}
		if (inTornado) {
			// The random offsets reach up to 7 blocks in x and z and up to 11 in y, each either
			// way, around the block.
			int x = pos.method_10263() + (world.method_8409().method_43048(8)*(world.field_9229.method_43056() ? -1 : 1));
			int y = pos.method_10264() + (world.method_8409().method_43048(12)*(world.field_9229.method_43056() ? -1 : 1));
			int z = pos.method_10260() + (world.method_8409().method_43048(8)*(world.field_9229.method_43056() ? -1 : 1));
			world.method_65096(class_2398.field_47494, x, y, z, 0, 0, 0, 0, 0);
			// In tornado mode a particle spawns on every call. The sound and the burst continue
			// only when the world time is a multiple of 10.
			if (!(world.method_8510() % 10 == 0)) return;
		}
		Utils.playSound(null, world, pos, WeatherClassic.BLOCK_LAUNCHER, class_3419.field_15245, 4, 0.8f + (world.method_8409().method_43057() * 0.4f));
		
		// The optional value is 0 in tornado mode and 2 otherwise. The last argument takes its
		// blocks from the tag's registry entry list.
		class_5362 behavior = new class_9749(true, true, Optional.of(inTornado ? 0F : 2F), class_7923.field_41175.method_46733(class_3481.field_49051).map(Function.identity()));
		// The burst has power 3, is centred on the block and has no source entity.
		world.method_8454(null, null, behavior, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 3, false, class_1937.class_7867.field_51779, class_2398.field_49139, class_2398.field_49140, class_3417.field_49044);
	}
}
