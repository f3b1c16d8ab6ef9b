/*
 * A facing block with an inventory and a menu. Its state holds an on flag, a range level from 0 to
 * 2 and a powered flag, and its block entity ticks on both sides. A rising redstone signal
 * schedules a block tick that steps the on/range cycle. When a state change flips the on flag, or
 * flips power while on, the block entity is told to resend its sound updates. The weathered
 * variant starts on at range 1, opens no menu, and returns no inventory when asked for one. The
 * inventory is dropped when the block is replaced or when a player breaks it.
 */
package net.jaltevia.block;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_10225;
import net.minecraft.class_1269;
import net.minecraft.class_1275;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2318;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2470;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3908;
import net.minecraft.class_3954;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;
import net.minecraft.class_747;
import net.jaltevia.WeatherClassic;
import net.jaltevia.block.entity.TurbineBlockEntity;
import net.jaltevia.block.screenhandler.TurbineScreenHandler;
import net.jaltevia.help.Utils;
import net.jaltevia.mixin.BlockWithEntityInvoker;
import net.jaltevia.registry.WCBlocks;

import org.jetbrains.annotations.Nullable;

public class TurbineBlock extends class_2318 implements class_2343, class_3954 {

	/**
	 * The codec saves the weathered flag next to the block settings, so both variants decode back
	 * to the right constructor.
	 */
	public static final MapCodec<TurbineBlock> CODEC = RecordCodecBuilder.mapCodec((instance) -> instance.group(method_54096(), Codec.BOOL.fieldOf("weathered").forGetter((block) -> {
		return block.weathered;
	})).apply(instance, TurbineBlock::new));
	
	public TurbineBlock(class_4970.class_2251 settings, boolean weathered) {
		super(settings);
		this.weathered = weathered;
		// The weathered flag picks the default state: weathered turbines start on at range 1, and
		// others start off at range 0. Neither starts powered.
		this.method_9590(this.method_9564().method_11657(ACTIVE, weathered).method_11657(RANGE, weathered ? 1 : 0).method_11657(POWERED, false));
	}

	@Override
	public MapCodec<? extends TurbineBlock> method_53969() {
		return CODEC;
	}
	
	@Override
	protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean moved) {
		// States are compared only when the old block was also a turbine, since other blocks lack
		// these properties.
		if (oldState.method_26204() instanceof TurbineBlock) {
			boolean activeChanged = state.method_11654(ACTIVE) != oldState.method_11654(ACTIVE);
			// A power change counts only while the turbine is on. For example, powered turning
			// true while off sends no update.
			boolean poweredChangedWhileActive = (state.method_11654(POWERED) != oldState.method_11654(POWERED) && state.method_11654(ACTIVE));
			
			if (activeChanged || poweredChangedWhileActive) {
				class_2586 blockEntity = world.method_8321(pos);
				if (blockEntity instanceof TurbineBlockEntity) ((TurbineBlockEntity)blockEntity).sendSoundUpdates();
			}
		}
		super.method_9615(state, world, pos, oldState, moved);
	}

	@Override
	protected void method_66388(class_2680 state, class_3218 world, class_2338 pos, boolean moved) {
		// A turbine replaced by another block drops its inventory; a state change within the same block keeps it.
		class_2586 blockEntity = world.method_8321(pos);
		if (blockEntity instanceof TurbineBlockEntity) ((TurbineBlockEntity)blockEntity).getInventory().dropStacks();
		super.method_66388(state, world, pos, moved);
	}
	
	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new TurbineBlockEntity(pos, state);
	}
	
	@Nullable
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
		// Unlike the detector and the dispeller, this ticker is returned on the client as well.
		return BlockWithEntityInvoker.invokeValidateTicker(type, WCBlocks.TURBINE_BLOCK_ENTITY, (world1, pos, state1, blockEntity) -> {
			TurbineBlockEntity.tick(world1, pos, state1, (TurbineBlockEntity) blockEntity);
		});
	}
	
	@Override
	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		if (!weathered) {
			// A hit on the face that matches the block's facing returns without opening the menu.
			if (hit.method_17780() == state.method_11654(field_10927)) return class_1269.field_5814;
			// The client returns at once, and only the server opens the screen.
			if (world.field_9236) return class_1269.field_5812;
			player.method_17355(state.method_26196(world, pos));
			return class_1269.field_21466;
		}
		return class_1269.field_5814;
	}
	
	// Cycles the turbine through off and its range levels
	@Override
	protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		// Trace from off at range 0: on at range 0, then on at 1, then on at 2, then back to off
		// at 0. From off at a range above 0, the range keeps rising until it passes 2 and resets.
		boolean active = state.method_11654(ACTIVE);
		int range = state.method_11654(RANGE);
		
		if (range <= 0 && !active) active = true;
		else range++;
		if (range > 2) {active = false; range = 0;}
		
		// Flag 2 sends the state change without a neighbour update. The click plays on every step.
		world.method_8652(pos, state.method_11657(ACTIVE, active).method_11657(RANGE, range), 2);
		Utils.playSound(null, world, pos, WeatherClassic.TURBINE_CLICK, class_3419.field_15245, 0.8f, 1.1f);
	}
	
	@Override
	public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
		if (!world.method_8608()) {
			boolean receivingPower = world.method_49803(pos);
			class_2586 blockEntity = world.method_8321(pos);
			if (blockEntity instanceof TurbineBlockEntity) {
				boolean currentStatus = ((TurbineBlockEntity)blockEntity).isReceivingRedstonePower();
				// A tick is scheduled only on a rising edge, when power is present now but was not
				// stored before, and only if none is pending already, so each new pulse moves the
				// cycle one step. A falling edge just updates the stored flag.
				if (receivingPower && currentStatus != receivingPower) {
					if (!tickView.method_8397().method_8674(pos, state.method_26204())) tickView.method_64310(pos, state.method_26204(), 1);
				}
				((TurbineBlockEntity)blockEntity).setReceivingRedstonePower(receivingPower);
			}
		}
		return state;
	}
	
	@Nullable
	@Override
	protected class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) {
		class_2586 blockEntity = world.method_8321(pos);
		if (blockEntity instanceof TurbineBlockEntity) {
			class_2561 text = ((class_1275)blockEntity).method_5476();
			// The factory builds the screen handler around the block entity's own inventory and
			// uses the block entity's name as the title.
			return new class_747((syncId, playerInventory, player) -> {
				return TurbineScreenHandler.create(syncId, playerInventory, ((TurbineBlockEntity) blockEntity).getInventory());
			}, text);
		}
		return null;
	}
	
	@Override
	public class_2680 method_9605(class_1750 ctx) {
		// Placement starts from the default state, so the weathered variant goes down already on.
		// The facing is set opposite to the context's direction.
		return this.method_9564().method_11657(field_10927, ctx.method_7715().method_10153());
	}
	
	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		super.method_9515(builder);
		builder.method_11667(ACTIVE);
		builder.method_11667(RANGE);
		builder.method_11667(field_10927);
		builder.method_11667(POWERED);
	}
	
	@Override
	public class_1278 method_17680(class_2680 state, class_1936 world, class_2338 pos) {
		// The weathered variant returns no inventory, even though its block entity has one.
		if (weathered) return null;
		class_2586 blockEntity = world.method_8321(pos);
		if (blockEntity instanceof TurbineBlockEntity) return ((TurbineBlockEntity)blockEntity).getInventory();
		return null;
	}
	
	@Override
	protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
		// Rotation changes only the facing and leaves on, range and powered alone.
		return state.method_11657(field_10927, rotation.method_10503(state.method_11654(field_10927)));
	}
	
	@Override
	public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
		class_2586 blockEntity = world.method_8321(pos);
		if (blockEntity instanceof TurbineBlockEntity) ((TurbineBlockEntity)blockEntity).getInventory().dropStacks();
		return super.method_9576(world, pos, state, player);
	}
	
	/**
	 * Fixed for each block instance. It picks the variant behaviour in the constructor, in use and
	 * in the inventory query.
	 */
	private final boolean weathered;

	public static final class_2746 ACTIVE = class_2746.method_11825("active");
	/**
	 * The scheduled-tick cycle wraps from 3 back to 0, so this range is never exceeded.
	 */
	public static final class_2758 RANGE = class_2758.method_11867("range", 0, 2);
	public static final class_2746 POWERED = class_2741.field_12484;
}
