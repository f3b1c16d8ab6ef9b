/*
 * Defines a horizontally facing block whose block entity tracks alignment with the wind and which
 * can be turned by hand or by redstone. Clicking a horizontal side turns the facing toward that
 * side. A rising redstone edge schedules a tick one tick later that turns the block clockwise, and
 * both paths then ask the entity to update its alignment. Only the plain wind channel emits power,
 * at a level set by the entity's alignment and the global wind. The entity ticks only on the
 * server.
 */
package net.jaltevia.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_10225;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;
import net.jaltevia.WeatherClassic;
import net.jaltevia.block.entity.WindChannelBlockEntity;
import net.jaltevia.global.Global;
import net.jaltevia.help.Utils;
import net.jaltevia.mixin.BlockWithEntityInvoker;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.registry.WCItems;

import org.jetbrains.annotations.Nullable;

public class WindChannelBlock extends class_2383 implements class_2343 {
    public static final MapCodec<WindChannelBlock> CODEC = WindChannelBlock.method_54094(WindChannelBlock::new);

    public WindChannelBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends WindChannelBlock> method_53969() {
        return CODEC;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new WindChannelBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return (!world.field_9236) ? BlockWithEntityInvoker.invokeValidateTicker(type, WCBlocks.WIND_CHANNEL_BLOCK_ENTITY,
                (world2, pos, state2, blockEntity) -> WindChannelBlockEntity.tick(world2, pos, state2, blockEntity)) : null;
    }

    @Override
    public class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // A held wind vessel returns a different result from any other stack or an empty hand; the
        // block itself does nothing with the item here.
        return (!stack.method_7960() && (stack.method_31574(WCItems.WIND_VESSEL))) ? class_1269.field_5814 : class_1269.field_52423;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        class_2350 dir = hit.method_17780();
        // For a block facing north, a hit on the east side is valid, while a hit on the top, the
        // bottom or the north side is not.
        boolean validDir = dir.method_10166() != class_2350.class_2351.field_11052 && dir != state.method_11654(field_11177);
        if (validDir && !player.method_5715()) {
            // The client returns before any change; the server writes the new facing.
            if (world.field_9236) {
                return class_1269.field_5812;
            }
            world.method_8501(pos, state.method_11657(field_11177, hit.method_17780()));
            // The weathered variant uses a lower base pitch, giving about 0.3 to 0.633 instead of
            // 0.8 to 1.133.
            float pitch = state.method_27852(WCBlocks.WEATHERED_WIND_CHANNEL) ? 0.3F : 0.8F;
            Utils.playSound(null, world, pos, WeatherClassic.WIND_CHANNEL_VENT, class_3419.field_15245, 0.5F, pitch + player.method_59922().method_43057() / 3);
            // This runs after the new state is written, so any facing the entity reads from the
            // world is the new one.
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof WindChannelBlockEntity wc) {
                wc.updateWindAlignmentState();
            }
            return class_1269.field_5812;
        }
        return class_1269.field_5814;
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        class_2350 dir = state.method_11654(field_11177);
        // Each tick turns the block one step clockwise, for example north to east. Four rising
        // edges bring it back to where it started. Flag value 2 is used here instead of the
        // default flags on the click path.
        world.method_8652(pos, state.method_11657(field_11177, dir.method_10170()), 2);
        Utils.playSound(null, world, pos, WeatherClassic.WIND_CHANNEL_VENT, class_3419.field_15245, 0.5F, 0.8F + world.method_8409().method_43057() / 3);
        class_2586 blockEntity = world.method_8321(pos);
        if (blockEntity instanceof WindChannelBlockEntity wc) {
            wc.updateWindAlignmentState();
        }
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction,
                                                   class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // Power tracking runs only on the server; the client always returns the state unchanged.
        if (!world.method_8608()) {
            boolean powered = world.method_49803(pos);
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof WindChannelBlockEntity wc) {
                boolean currentStatus = wc.isReceivingRedstonePower();
                // Only a change from unpowered to powered schedules a turn, and only if no tick
                // for this block is already queued. Staying powered or losing power schedules
                // nothing, so holding a lever on gives one turn.
                if (powered && currentStatus != powered && !tickView.method_8397().method_8674(pos, state.method_26204())) {
                    tickView.method_64310(pos, state.method_26204(), 1);
                }
                // The stored value is refreshed on every update, including falling edges, so the
                // next rising edge is detected.
                wc.setReceivingRedstonePower(powered);
            }
        }
        return state;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(field_11177);
        builder.method_11667(WIND_STORED);
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // The facing is mapped through the rotation, for example a clockwise quarter turn changes
        // north to east.
        return state.method_11657(field_11177, rotation.method_10503(state.method_11654(field_11177)));
    }

    @Override
    protected boolean method_9506(class_2680 state) {
        // The weathered wind channel shares this class but never emits power.
        return state.method_27852(WCBlocks.WIND_CHANNEL);
    }

    @Override
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // Power is given only for this one direction value and only by the plain wind channel.
        if (state.method_27852(WCBlocks.WIND_CHANNEL) && direction == class_2350.field_11036) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof WindChannelBlockEntity wc && wc.isWindAligned()) {
                // An aligned channel gives 14 during a gale and 7 otherwise.
                return Global.wind.isGale() ? 14 : 7;
            }
        }
        return 0;
    }

    /**
     * Holds five values, from 0 to 4.
     */
    public static final class_2758 WIND_STORED = class_2758.method_11867("stored", 0, 4);
}
