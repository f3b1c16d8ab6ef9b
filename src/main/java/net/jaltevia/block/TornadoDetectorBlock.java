/*
 * Defines a block whose single boolean state becomes a redstone signal at full strength. The block
 * creates a detector block entity that ticks only on the server. ACTIVE starts false, and the
 * block itself never changes it. The ticker lambda forwards each tick to the block entity's static
 * tick with the entity cast to the detector type, and that is where the state can be switched.
 */
package net.jaltevia.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.jaltevia.block.entity.TornadoDetectorBlockEntity;
import net.jaltevia.mixin.BlockWithEntityInvoker;
import net.jaltevia.registry.WCBlocks;

import org.jetbrains.annotations.Nullable;

public class TornadoDetectorBlock extends class_2248 implements class_2343 {

	public static final MapCodec<TornadoDetectorBlock> CODEC = method_54094(TornadoDetectorBlock::new);
	
	public TornadoDetectorBlock(class_4970.class_2251 settings) {
		super(settings);
		
		// A new detector therefore emits 0 until something sets ACTIVE to true.
		this.method_9590(this.method_9564().method_11657(ACTIVE, false));
	}

	@Override
	public MapCodec<? extends TornadoDetectorBlock> method_53969() {
		return CODEC;
	}
	
	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new TornadoDetectorBlockEntity(pos, state);
	}
	
	@Nullable
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
		// On the client world no ticker is returned, so detection runs only on the server. The
		// cast inside the lambda relies on the invoker handing back the ticker only when the
		// requested type is the registered detector type.
		return !world.field_9236 ? BlockWithEntityInvoker.invokeValidateTicker(type, WCBlocks.TORNADO_DETECTOR_BLOCK_ENTITY, (world1, pos, state1, blockEntity) -> {
			TornadoDetectorBlockEntity.tick(world1, pos, state1, (TornadoDetectorBlockEntity) blockEntity);
		}) : null;
	}
	
	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		super.method_9515(builder);
		builder.method_11667(ACTIVE);
	}
	
	@Override
	public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
		// The signal is all or nothing: 15 while ACTIVE is true, otherwise 0, and the same in
		// every direction.
		return state.method_11654(ACTIVE) ? 15 : 0;
	}
	
	@Override
	public boolean method_9506(class_2680 state) {
		return true;
	}

	/**
	 * This is static, so it is set when the class loads, before any constructor registers or reads
	 * the property.
	 */
	public static final class_2746 ACTIVE = class_2741.field_12515;
}
