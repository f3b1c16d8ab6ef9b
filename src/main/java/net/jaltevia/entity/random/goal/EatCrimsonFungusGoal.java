/*
 * Sends a mob to a nearby block of type class_2246.field_22121 and, once close, removes that
 * block, sends status byte 4 through the world, plays a sound and calls method_6025 with 40.
 * method_6264 finds the block and a path to it, storing them in goalPos and path for method_6269,
 * which starts that path and zeroes traverseTime. method_6268 counts its calls and does the
 * removal within 3 blocks. method_6266 keeps the goal going only while the block remains,
 * navigation is unfinished, method_5968 is null and traverseTime stays under 120. method_6270
 * clears all three fields.
 */
package net.jaltevia.entity.random.goal;

import java.util.EnumSet;
import java.util.Iterator;

import net.minecraft.class_11;
import net.minecraft.class_1308;
import net.minecraft.class_1352;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.jaltevia.help.Utils;

public class EatCrimsonFungusGoal extends class_1352 {
    private final class_1308 mob;
    private class_11 path = null;
    private int traverseTime = 0;
    private class_2338 goalPos = null;
    private final float speed;


    public EatCrimsonFungusGoal(class_1308 entity, float speed) {
        this.mob = entity;
        this.speed = speed;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        // Goes on only when a random draw bounded by method_38848(180) is zero and method_5968 is
        // null, so most calls return false right away.
        if(this.mob.method_59922().method_43048(method_38848(180)) == 0 && this.mob.method_5968() == null) {
            // No search while method_6032 is at or above method_6063.
            if(this.mob.method_6032() >= this.mob.method_6063()) {
                return false;
            }
            class_2338 pos = this.findCrimsonFungus();
            if(pos == null) {
                return false;
            }
            this.goalPos = pos;
            // goalPos is already set even when this yields a null path, but the goal then does not
            // start.
            this.path = this.mob.method_5942().method_6348(pos, 1);
            return this.path != null;
        }
        return false;
    }

    @Override
    public void method_6269() {
        this.traverseTime = 0;
        if (this.path != null)
            this.mob.method_5942().method_6334(this.path, this.speed);
    }

    private class_2338 findCrimsonFungus() {
        // Scans a box reaching 5 out on the first and third axes and 3 on the second around the
        // mob's block, returning the first position the iterator yields that holds the block and
        // passes Utils.canSeeFair.
        Iterator<class_2338> iterator = class_2338.method_25996(this.mob.method_24515(), 5, 3, 5).iterator();
        class_2338 blockPos;
        while(iterator.hasNext())
            if(this.mob.method_37908().method_8320(blockPos = iterator.next()).method_27852(class_2246.field_22121) && Utils.canSeeFair(this.mob, blockPos))
                return blockPos;
        return null;
    }

    @Override
    public void method_6268() {
        this.traverseTime = this.traverseTime + 1;
        // Any distance under 3 from goalPos counts as arrival.
        if (Utils.distanceXYZ(this.mob.method_24515(), this.goalPos) < 3.0) {
            this.mob.method_37908().method_22352(this.goalPos, false);
            this.mob.method_37908().method_8421(this.mob, (byte)4);
            Utils.playSound(this.mob, this.mob.method_37908(), this.mob.method_24515(), class_3417.field_15099, class_3419.field_15251, 2.0f, 0.6f + this.mob.method_59922().method_43057() / 8.0f);
            // 200 is above the 120 limit in method_6266, so the goal ends after this one removal
            // even apart from the block being gone.
            this.traverseTime = 200;
            this.mob.method_6025(40.0f);
        }
    }

    @Override
    public boolean method_6266() {
        if (this.goalPos != null && !this.mob.method_5942().method_6357()) {
            // Stops once the block at goalPos is no longer class_2246.field_22121, whether
            // method_6268 removed it or something else changed it.
            if(!this.mob.method_37908().method_8320(this.goalPos).method_27852(class_2246.field_22121)) {
                return false;
            }
            // After 120 calls of method_6268 without arrival the attempt is dropped.
            return this.mob.method_5968() == null && this.traverseTime < 120;
        }
        return false;
    }

    @Override
    public void method_6270() {
        this.goalPos = null;
        this.path = null;
        this.traverseTime = 0;
    }
}
