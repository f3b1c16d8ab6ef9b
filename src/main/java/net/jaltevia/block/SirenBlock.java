/*
 * A redstone-driven block that keeps POWERED in step with whether its position receives redstone
 * power, checking both when it is placed and on neighbour updates; SirenBlockEntity ticks on the
 * server only. Placing it where a particular pattern of three other blocks already stands consumes
 * that pattern. The pattern is one specific block one down and one north, another two down and one
 * north, and another siren two blocks north. In its place a WaddlerEntity spawns at the placed
 * position and the server gets a message.
 */
package net.jaltevia.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_9904;
import net.jaltevia.block.entity.SirenBlockEntity;
import net.jaltevia.entity.waddler.WaddlerEntity;
import net.jaltevia.global.Global;
import net.jaltevia.mixin.BlockWithEntityInvoker;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.registry.WCEntities;

import org.jetbrains.annotations.Nullable;

public class SirenBlock extends class_2248 implements class_2343 {
	
    public static final class_2746 POWERED = class_2741.field_12484;
    public static final MapCodec<SirenBlock> CODEC = method_54094(SirenBlock::new);

	public SirenBlock(class_4970.class_2251 settings) {
		super(settings);
        // Unpowered by default; the real value is set once the block is placed.
        this.method_9590(this.method_9564().method_11657(POWERED, false));
	}
    
    public MapCodec<? extends SirenBlock> method_53969(){
        return CODEC;
    }
    
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new SirenBlockEntity(pos, state);
	}
    
    @Nullable
    @Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
	    // No ticker on the client.
	    return !world.field_9236 ? BlockWithEntityInvoker.invokeValidateTicker(type, WCBlocks.SIREN_BLOCK_ENTITY, (level, blockPos, blockState, blockEntity) -> SirenBlockEntity.tick(level, blockPos, blockState, blockEntity)) : null;
    }
    
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(POWERED);
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, @Nullable class_9904 wireOrientation, boolean notify) {
        // Writes only when the value changes, so each neighbour change doesn't cause a redundant
        // block update.
        if (!world.method_8608()){
            boolean powered = world.method_49803(pos);
            if (powered != state.method_11654(POWERED)){
                world.method_8501(pos, state.method_11657(POWERED, powered));
            }
        }

    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        if (!world.field_9236){
            boolean powered = world.method_49803(pos);
            if (powered != state.method_11654(POWERED)){
                // Flag 2 sends the change to clients without notifying neighbours.
                world.method_8652(pos, state.method_11657(POWERED, powered), 2);
            }
        }
        // All three checks must hold, and only on the server: one block down and one north, two
        // down and one north, and a siren two blocks north.
        if ((!world.field_9236 && world.method_8320(pos.method_10074().method_10095()).method_27852(class_2246.field_10369) && world.method_8320(pos.method_10087(2).method_10095()).method_27852(class_2246.field_9987)) && world.method_8320(pos.method_10076(2)).method_27852(WCBlocks.SIREN)){
            WaddlerEntity miniWaddler = new WaddlerEntity(WCEntities.WADDLER, world);
            // The entity takes the siren's own position with zero yaw and pitch.
            miniWaddler.method_5725(pos, 0, 0);
            world.method_8649(miniWaddler);
            // The three matched blocks become air, leaving only the newly placed siren.
            world.method_8501(pos.method_10074().method_10095(), class_2246.field_10124.method_9564());
            world.method_8501(pos.method_10087(2).method_10095(), class_2246.field_10124.method_9564());
            world.method_8501(pos.method_10076(2), class_2246.field_10124.method_9564());
            Global.messageServer("You should not have done this.", (class_3218) world);
        }
    }

}
