/*
 * Stores one item stack in a block entity and releases it when a destructive tornado comes close.
 * The ticker splits by side: the client runs the block entity's own tick, while the server runs
 * tornadoCheck, which reads the shared tornado state in Global and calls popItemOut on the entity.
 * Using a non-empty stack on an empty cell moves the whole held stack into the entity. Breaking a
 * filled cell plays a sound before normal breaking, and a boolean state property named lenient
 * defaults to true.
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
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.jaltevia.block.entity.VentilatedCellBlockEntity;
import net.jaltevia.global.Global;
import net.jaltevia.help.Utils;
import net.jaltevia.mixin.BlockWithEntityInvoker;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.storm.TornadoEntity;

import org.jetbrains.annotations.Nullable;

public class VentilatedCellBlock extends class_2248 implements class_2343 {
    public static final MapCodec<VentilatedCellBlock> CODEC = VentilatedCellBlock.method_54094(VentilatedCellBlock::new);

    public VentilatedCellBlock(class_4970.class_2251 settings) {
        super(settings);
        // LENIENT is declared at the bottom, but as a static final it is set when the class loads,
        // before any constructor runs, so it is ready here.
        this.method_9590(this.method_9564().method_11657(LENIENT, true));
    }

    @Override
    public MapCodec<? extends VentilatedCellBlock> method_53969() {
        return CODEC;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new VentilatedCellBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Both branches check that the requested type is the ventilated cell entity type, so other
        // entity types get whatever the invoker returns for a mismatch.
        return (world.field_9236) ? BlockWithEntityInvoker.invokeValidateTicker(type, WCBlocks.VENTILATED_CELL_BLOCK_ENTITY,
                (world2, pos, state2, blockEntity) -> VentilatedCellBlockEntity.tick(world2, pos, state2, blockEntity)) :
                BlockWithEntityInvoker.invokeValidateTicker(type, WCBlocks.VENTILATED_CELL_BLOCK_ENTITY,
                        (world2, pos, state2, blockEntity) -> tornadoCheck(world2, pos, state2, blockEntity));
    }

    /**
     * Every 100 ticks, while this block is holding an item and a destructive
     * tornado is close enough, the item is popped out into the world.
     */

    public static void tornadoCheck(class_1937 world, class_2338 pos, class_2680 state, VentilatedCellBlockEntity block) {
        // The world time modulo 100 limits the check to one tick in every hundred, for example
        // times 0, 100 and 200. An empty cell skips the tornado lookup entirely.
        if (world.method_8510() % 100 == 0 && Global.tornadoActive() && !block.getStack().method_7960()) {
            TornadoEntity tornado = Global.getClosestTornado(new class_243(pos.method_10263(), pos.method_10264(), pos.method_10260()));
            // The horizontal reach grows with the tornado type: type 2 gives a radius under 16
            // blocks, type 4 under 32. The vertical gap must also stay under 32.
            if (tornado != null && tornado.isDestructiveStorm()
                    && Utils.distanceXZ(pos, tornado.method_24515()) < 8 * tornado.getTornadoType() &&
                    Math.abs(pos.method_10264() - tornado.method_23320()) < 32) {
                block.popItemOut();
            }
        }
    }

    @Override
    protected class_1269 method_55765(class_1799 heldStack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // A copy is stored because the held stack is reduced afterwards; the copy keeps the full
        // original count.
        class_1799 stack = heldStack.method_7972();
        class_2586 blockEntity = world.method_8321(pos);
        if (blockEntity instanceof VentilatedCellBlockEntity vc) {
            if (!stack.method_7960() && vc.getStack().method_7960()) {
                // The client returns before touching the entity; the server does the insert and
                // plays the sound.
                if (world.field_9236) {
                    return class_1269.field_5812;
                }
                vc.setStack(stack);
                // The random float in [0, 1) divided by 3 gives a pitch from 1.2 up to about
                // 1.533.
                Utils.playSound(player, world, pos, class_3417.field_46940, class_3419.field_15245, 1.0F,1.2F + world.method_8409().method_43057() / 3);
                // The held stack is reduced by its own count, passing the player along, so the
                // entire stack moves into the cell.
                heldStack.method_57008(heldStack.method_7947(), player);
                return class_1269.field_21466;
            }
            // Reached when the hand is empty or the cell already holds an item; nothing is swapped
            // or replaced.
            return class_1269.field_5814;
        }
        return class_1269.field_52423;
    }

    @Override
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        class_2586 blockEntity = world.method_8321(pos);
        if (blockEntity instanceof VentilatedCellBlockEntity vc) {
            if (!vc.getStack().method_7960()) {
                // Only a filled cell plays this sound, at a pitch from 0.8 up to about 1.133.
                Utils.playSound(null, world, pos, class_3417.field_15075.comp_349(), class_3419.field_15245, 1.0F,0.8F + world.method_8409().method_43057() / 3);
            }
        }
        return super.method_9576(world, pos, state, player);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(LENIENT);
    }

    public static final class_2746 LENIENT = class_2746.method_11825("lenient");
}
