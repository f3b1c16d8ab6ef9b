/*
 * A block that holds one item in StormInfuserBlockEntity and accepts only WindCore or
 * ShockwaveItem stacks, and only when its slot is empty. Using it with such an item moves the
 * whole held stack in; using it empty-handed gives the stored item back. Breaking it drops the
 * stored item before the normal break handling. LEVEL (1 to 5) and CHARGED are declared here, and
 * the block entity ticker runs on both client and server.
 */
package net.jaltevia.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.jaltevia.block.entity.StormInfuserBlockEntity;
import net.jaltevia.help.Utils;
import net.jaltevia.item.ShockwaveItem;
import net.jaltevia.item.WindCore;
import net.jaltevia.mixin.BlockWithEntityInvoker;
import net.jaltevia.registry.WCBlocks;

import org.jetbrains.annotations.Nullable;

public class StormInfuserBlock extends class_2248 implements class_2343 {
    public static final MapCodec<StormInfuserBlock> CODEC = method_54094(StormInfuserBlock::new);
    /**
     * Ranges 1 to 5; the default state starts at 1 and uncharged.
     */
    public static final class_2758 LEVEL = class_2758.method_11867("level", 1, 5);
    public static final class_2746 CHARGED = class_2746.method_11825("charged");
    /**
     * Five entries, as many as LEVEL has values.
     */
    public static final int[] LEVEL_COLORS = new int[] {
            0xFFFFFFFF,
            0xFFFFFF55,
            0xD88500,
            0xFF4C00,
            0xDC0000
    };

    public StormInfuserBlock(class_4970.class_2251 settings){
        super(settings);
        this.method_9590(this.method_9564().method_11657(LEVEL, 1).method_11657(CHARGED, false));
    }

    public MapCodec<? extends StormInfuserBlock> method_53969() {
        return CODEC;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new StormInfuserBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // No side check, so the entity ticks on client and server alike.
        return BlockWithEntityInvoker.invokeValidateTicker(type, WCBlocks.STORM_INFUSER_BLOCK_ENTITY, (level, blockPos, blockState, blockEntity) -> StormInfuserBlockEntity.tick(level, blockPos, blockState, blockEntity));
    }

    public class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Anything else, including an empty hand, passes to default handling, which lets an
        // empty-hand click reach method_55766.
        if (stack.method_7960() || !(stack.method_7909() instanceof WindCore || stack.method_7909() instanceof ShockwaveItem)) {
            return class_1269.field_52423;
        }
        class_2586 be = world.method_8321(pos);
        if (be instanceof StormInfuserBlockEntity ib) {
            // An occupied slot rejects the new item instead of swapping it.
            if (!ib.getStack().method_7960()) {
                return class_1269.field_5814;
            }
            // The client reports success without changing anything; the server does the insertion.
            if (world.field_9236) {
                return class_1269.field_5812;
            }
            // A copy of the full stack is stored, then the held stack is set to 0, so the whole
            // stack moves in one click; pitch runs from 1.2 up to about 1.53.
            ib.setStack(stack.method_7972());
            Utils.playSound(player, world, pos, class_3417.field_46940, class_3419.field_15245, 1.0f, 1.2f + (world.method_8409().method_43057() / 3));
            player.method_5998(hand).method_7939(0);
            return class_1269.field_21466;
        }
        return class_1269.field_52423;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The client does nothing; the server decides.
        if (world.method_8608()) {
            return class_1269.field_5811;
        }
        class_2586 be = world.method_8321(pos);
        if (be instanceof StormInfuserBlockEntity ib) {
            // Null and empty both count as nothing stored; removeStack hands the item to the
            // player.
            if (ib.getStack() != null && !ib.getStack().method_7960()) {
                ib.removeStack(player);
                Utils.playSound(player, world, pos, class_3417.field_46941, class_3419.field_15245, 1.0f, 1.2f + (world.method_8409().method_43057() / 3));
                return class_1269.field_52422;
            }
            // With nothing stored, the entity is only asked to resync with clients.
            ib.updateForClient();
        }
        return class_1269.field_52423;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(LEVEL);
        builder.method_11667(CHARGED);
    }

    @Override
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        class_2586 be = world.method_8321(pos);
        if (be instanceof StormInfuserBlockEntity infuser) {
            // The stored item drops before super handles the break, while the block entity can
            // still be found at pos.
            infuser.dropStack();
        }
        return super.method_9576(world, pos, state, player);
    }
}
