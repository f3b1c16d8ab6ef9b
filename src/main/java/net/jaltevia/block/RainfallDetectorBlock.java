/*
 * A block with an entity that emits redstone power from its POWER property, 0 to 15, with
 * RainfallDetectorBlockEntity setting that value. Its ticker is installed only on the server in
 * dimensions whose type has comp_642 set. Placement runs one state update right away, so the
 * output is set before any tick.
 */
package net.jaltevia.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2758;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.jaltevia.block.entity.RainfallDetectorBlockEntity;
import net.jaltevia.mixin.BlockWithEntityInvoker;
import net.jaltevia.registry.WCBlocks;

import org.jetbrains.annotations.Nullable;

public class RainfallDetectorBlock extends class_2237 {
    public static final MapCodec<RainfallDetectorBlock> CODEC = method_54094(RainfallDetectorBlock::new);

    public RainfallDetectorBlock(class_4970.class_2251 settings){
        super(settings);
        // Starts at power 0, read from the state manager's default state.
        this.method_9590(this.field_10647.method_11664().method_11657(POWER, 0));
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new RainfallDetectorBlockEntity(pos, state);
    }
    
    @Nullable
    @Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
	    // Null on the client and where the dimension flag is off, so no block entity ticks there
	    // and only the placement update sets the power.
	    return !world.field_9236 && world.method_8597().comp_642() ? BlockWithEntityInvoker.invokeValidateTicker(type, WCBlocks.RAINFALL_DETECTOR_BLOCK_ENTITY, (level, blockPos, blockState, blockEntity) -> RainfallDetectorBlockEntity.tick(level, blockPos, blockState, blockEntity)) : null;
    }

    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected class_2464 method_9604(class_2680 state){
        // The render type is fixed to the model type for every state.
        return class_2464.field_11458;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder){
        builder.method_11667(POWER);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context){
        return SHAPE;
    }

    @Override
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction){
        // Weak power equals POWER on every side, so neighbours read 0 to 15 directly.
        return state.method_11654(POWER);
    }

    @Override
    protected boolean method_9506(class_2680 state){
        // Needed for neighbours to query the power at all.
        return true;
    }
    
    /**
     * Six pixels tall, full width.
     */
    protected static final class_265 SHAPE = class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 6.0, 16.0);

    public static final class_2758 POWER = class_2741.field_12511;

	@Override
	public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
		// Server only, since the update writes the block state that clients then receive.
		if (!world.field_9236) {
			RainfallDetectorBlockEntity.updateState(state, world, pos);
		}
	}
}
