/*
 * Lets blocks that implement this interface react to gale winds through random ticks. The block
 * mixins call shouldRandomTickForGale to turn random ticking on while a gale is active. tickGale
 * runs at the start of each random tick, filters by chance and by orientation, then passes the
 * block to the wind-charge interaction helper. canGaleInteractWith decides which block states
 * count as interactable.
 */
package net.jaltevia.misc;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.jaltevia.global.Global;
import net.jaltevia.global.Wind;
import net.jaltevia.help.Utils;

import org.joml.Vector3f;

public interface GaleAffected {
    static boolean canGaleInteractWith(class_2680 state) {
        // True for a state in any of six block tags, or for the one block that is checked by
        // identity.
        return state.method_26164(class_3481.field_15494) || state.method_26164(class_3481.field_25147) || state.method_26164(class_3481.field_15491) || state.method_26164(class_3481.field_15499) || state.method_26164(class_3481.field_26983) || state.method_26164(class_3481.field_26984) || state.method_27852(class_2246.field_10363);
    }

    static boolean shouldRandomTickForGale(class_4970.class_4971 state) {
        // Needs the block to implement this interface and a wind object with a world that
        // currently reports a gale. Any missing piece gives false.
        return state.method_26204() instanceof GaleAffected
                && Global.wind != null && Global.wind.getWorld() != null && Global.wind.isGale();
    }

    /**
     * Blocks outside the door, gate and button tags pass without any checks. For those three, the
     * facing property is compared with the direction nearest the global wind vector. The block
     * next to it on the facing side must also be outside in the wind area.
     */
    static boolean isOrientedAgainstWind(class_1937 world, class_2338 pos, class_2680 state) {

        boolean gate = state.method_26164(class_3481.field_25147);
        boolean button = state.method_26164(class_3481.field_15499);

        if (state.method_26164(class_3481.field_15494) || gate || button) {

            // Relies on doors, gates and buttons all carrying this facing property.
            class_2350 facing = state.method_11654(class_2383.field_11177);

            Vector3f windVec = Global.getGlobalWindVector();
            class_2350 windDir = class_2350.method_10147(windVec.x, windVec.y, windVec.z);

            // Gates only need the same axis, buttons must face into the wind
            if (gate) {
                // A gate facing north accepts wind from the north or the south, because both lie
                // on the same axis.
                if (windDir.method_10166() != facing.method_10166()) {
                    return false;
                }
            } else if (button) {
                // A button needs the wind to come from the direction opposite its facing. A door
                // needs the wind direction to equal its facing.
                if (windDir != facing.method_10153()) {
                    return false;
                }
            } else if (windDir != facing) {
                return false;
            }

            if (!Wind.isOutsideInWindArea(Utils.convertBlockPosToVec(pos.method_10093(facing)), world)) {
                return false;
            }
        }

        return true;
    }

    static void tickGale(class_3218 world, class_2338 pos, class_2680 state, class_5819 random) {

        // Skips about one tick in ten, so roughly 90 percent of gale random ticks go on to the
        // orientation check.
        if (random.method_43057() < 0.1) {
            return;
        }

        if (isOrientedAgainstWind(world, pos, state)) {
            Utils.windChargeInteract(world, pos, state);
        }
    }
}
