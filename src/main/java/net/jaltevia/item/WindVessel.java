/*
 * Turns an empty vessel into a filled wind vessel by drawing one unit of wind from the wind
 * channel block the player is looking at. The use action raycasts from the player. It returns a
 * pass result on a miss, on a block the player may not modify, or on a channel with no stored
 * wind. Otherwise it lowers the channel's stored wind by one and swaps the held stack through
 * fill. Only the server writes the new block state and only the client spawns particles, but both
 * sides run the same checks and return the same result.
 */
package net.jaltevia.item;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5328;
import net.minecraft.class_5712;
import net.jaltevia.WeatherClassic;
import net.jaltevia.block.WindChannelBlock;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.registry.WCItems;

public class WindVessel extends class_1792 {
    public WindVessel(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        class_3965 blockHitResult = method_7872(world, user, class_3959.class_242.field_1347);
        if (blockHitResult.method_17783() == class_239.class_240.field_1333) {
            return class_1269.field_5811;
        } else if (blockHitResult.method_17783() == class_239.class_240.field_1332) {
            class_2338 blockPos = blockHitResult.method_17777();
            class_2680 state = world.method_8320(blockPos);
            // The modify check comes before any sound, state change or stack swap, so a protected
            // channel is left untouched and the vessel stays empty.
            if (!world.method_8505(user, blockPos)) {
                return class_1269.field_5811;
            }

            // A channel is drawn from only when it holds at least one stored unit; any other block
            // falls through to the final pass result.
            if (state.method_27852(WCBlocks.WIND_CHANNEL) && state.method_11654(WindChannelBlock.WIND_STORED) > 0) {
                world.method_43128(user, user.method_23317(), user.method_23318(), user.method_23321(), WeatherClassic.WIND_GUST, class_3419.field_15254, 1.0f, 1.5f);
                world.method_33596(user, class_5712.field_28167, blockPos);
                int windLeft = state.method_11654(WindChannelBlock.WIND_STORED) - 1;
                // Clamped to 0..4. Because the stored value is at least 1 here, a channel holding
                // 3 becomes 2 and one holding 1 becomes 0.
                windLeft = class_3532.method_15340(windLeft, 0 , 4);
                if (!world.field_9236) {
                    world.method_8501(blockPos, state.method_11657(WindChannelBlock.WIND_STORED, windLeft));
                } else {
                    // Seven particles scatter around the block center. Each horizontal offset is a
                    // random float below 1 with a random sign, and the height is 0.2 to 1.2 above
                    // the block's base.
                    for (int i = 0; i < 7; i++) {
                        world.method_8406(class_2398.field_50252, blockPos.method_10263() + 0.5 + user.method_59922().method_43057() * (user.method_59922().method_43056() ? -1 : 1), blockPos.method_10264() + 0.2 + user.method_59922().method_43057(), blockPos.method_10260() + 0.5 + user.method_59922().method_43057() * (user.method_59922().method_43056() ? -1 : 1), 0, 0, 0);
                    }
                }
                // The stack in hand is replaced by whatever fill returns.
                return class_1269.field_5812.method_61393(this.fill(itemStack, user, new class_1799(WCItems.FILLED_WIND_VESSEL)));
            }
        }
        return class_1269.field_5811;
    }

    /**
     * Records a use stat for this item, then lets the library's exchange helper trade one item of
     * stack for outputStack and return the stack to hold.
     */
    protected class_1799 fill(class_1799 stack, class_1657 player, class_1799 outputStack) {
        player.method_7259(class_3468.field_15372.method_14956(this));
        return class_5328.method_30012(stack, player, outputStack);
    }
}
