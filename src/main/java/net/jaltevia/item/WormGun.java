/*
 * Spawns a worm-style debris entity one block above the player and usually consumes one item. The
 * item's fire flag decides between a fire block state and a state taken from the ground or the
 * player's position. Use fails when the player is submerged or the block above the player's
 * position is not air. summon makes every world change on the server side only and can be called
 * directly with any position.
 */
package net.jaltevia.item;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.jaltevia.help.Utils;
import net.jaltevia.registry.WCEntities;
import net.jaltevia.storm.debris.DebrisEntity;

public class WormGun extends class_1792 {
    /**
     * Fixed per registered item. When it is true, the debris always carries a fire block state,
     * whatever the ground is.
     */
    private final boolean fire;

    public WormGun(class_1792.class_1793 settings, boolean fire) {
        super(settings);
        this.fire = fire;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The block above the player must be air, because that is where the debris is placed.
        if (user.method_5869() || !world.method_8320(user.method_24515().method_10084()).method_26215()) {
            return class_1269.field_5814;
        }

        summon(world, user.method_24515(), fire, user);

        if (!user.method_68878()) {
            user.method_5998(hand).method_7934(1);
        }

        return class_1269.field_21466;
    }

    /**
     * Picks the block state in this order: the block under pos, replaced by dirt if that block is
     * passable, then replaced by the state at the user's position if that state is solid. Fire
     * overrides all of these. For example, a player standing on sand in open air gets sand debris,
     * and one standing on air gets dirt.
     */
    public static void summon(class_1937 world, class_2338 pos, boolean fire, class_1657 user) {
        if (!world.field_9236) {

            Utils.playSound(null, world, pos, class_3417.field_15197, class_3419.field_15248, 1, 0.6f);
            Utils.playSound(null, world, pos, class_3417.field_14970, class_3419.field_15248, 1, 0.2f + world.method_8409().method_43057());

            class_2680 state = world.method_8320(pos.method_10074());

            // Fall back to dirt when the block below can be passed through
            if (Utils.canPassThrough(state.method_26204())) {
                state = class_2246.field_10566.method_9564();
            }

            // Prefer the user's own block state when it is solid
            if (!Utils.canPassThrough(user.method_55667().method_26204())) {
                state = user.method_55667();
            }

            DebrisEntity debris = DebrisEntity.createDebris(WCEntities.DEBRIS, user, fire ? class_2246.field_10036.method_9564() : state, false, world);
            // Placed one block above pos with zero yaw and zero pitch.
            debris.method_5725(pos.method_10084(), 0, 0);
            world.method_8649(debris);
            // The damage multiplier and worm mode are set after the entity is added to the world.
            debris.setDamageMultiplier(1.1);
            debris.setAsWorm();
        }
    }
}
