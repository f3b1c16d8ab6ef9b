/*
 * Runs a drill that, once used on a block, carves a path along the player's look direction in
 * timed steps and turns each cleared block into launched debris. The block-use handler stores a
 * countdown of 20, a start position, a current position and a look vector in one custom data
 * component on the stack, then applies wear. The per-tick inventory handler reads that state back,
 * and every 8 ticks it lowers the countdown and, on the server, runs serverTick, which moves the
 * target point forward and stores it. When the countdown reaches zero, the stored positions and
 * angle are reset to their empty markers.
 */
package net.jaltevia.item;

import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_174;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_6885;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.class_9890;
import net.jaltevia.WeatherClassic;
import net.jaltevia.global.tools.TornadoDestructionInfo;
import net.jaltevia.help.Utils;
import net.jaltevia.registry.WCEntities;
import net.jaltevia.registry.WCItems;
import net.jaltevia.storm.debris.DebrisEntity;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class DrillItem extends class_1792 {
    /**
     * Number of steps in one drill run; serverTick also uses it to scale travel distance, and
     * getUsageTime compares against it.
     */
    private final int maxTime;

    public DrillItem(class_1792.class_1793 settings) {
        super(settings);

        maxTime = 20;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_2680 state = context.method_8045().method_8320(context.method_8037());
        // A block that Utils.canPassThrough accepts does not start a run: the handler returns
        // before any sound, wear or state change.
        if(Utils.canPassThrough(state.method_26204())){
            return class_1269.field_5814;
        }

        class_1657 player = context.method_8036();
        class_1799 stack = context.method_8041();

        //Start using the item
        player.method_6019(context.method_20287());
        Utils.playSound(null, context.method_8045(), player.method_24515(), class_3417.field_15197, class_3419.field_15248, 1f, 1.4f);

        // All four values are written together so the inventory tick sees a complete run; the
        // start and current positions both begin at the clicked block.
        setUsageTime(stack, maxTime);
        setPos(stack, context.method_8037());
        setStartPos(stack, context.method_8037());
        setAngle(stack, player.method_5828(1).method_46409());

        // The particle burst runs only on the client side and is spread within 5 blocks around the
        // player, drifting upward.
        if(context.method_8045().method_8608()){
            for(int i = 0; i < 20; i++) {
                context.method_8045().method_8406(class_2398.field_11237, player.method_23322(5), player.method_23318() + 0.1, player.method_23325(5), 0, 0.4, 0);
            }
        }
        // doDamage runs on both sides but only changes the stack on the server.
        doDamage(context.method_8045(), stack, player);

        return class_1269.field_52422;
    }

    /**
     * Applies 5 points of wear per use, or 2 when the enchantment check finds a match, and takes
     * the drill away once wear is within 5 of the maximum.
     */
    private void doDamage(class_1937 world, class_1799 stack, class_1657 player){

        int amount = 5;

        boolean unbreaking = stack.method_58657().method_57534().stream().anyMatch(enchantment -> enchantment.method_40225(class_1893.field_9119));

        if(unbreaking){
            amount = 2;
        }

        if (!world.field_9236 && !player.method_68878()) {
            // Damage the item
            if(player != null) class_174.field_1185.method_8960((class_3222) player, stack, stack.method_7919() + amount);
            stack.method_7974(stack.method_7919() + amount);
            //Make the drill repairable with a weather device and enchantable
            if(stack.method_58694(class_9334.field_53696) == null || stack.method_58694(class_9334.field_49639) == null) {
                stack.method_57379(class_9334.field_53696, new class_9890(class_6885.method_40246(WCItems.WEATHER_DEVICE.method_40131())));
                stack.method_57379(class_9334.field_49639, 11);
            }
        }

        // If the item is close to its max damage, remove the item
        if (!world.field_9236 && stack.method_7919() >= (stack.method_7936() - 5)) {
            // Determine the hand slot (Main Hand or Off Hand)
            class_1304 slot = class_1799.method_7973(player.method_6047(), stack) ? class_1304.field_6173 : class_1304.field_6171;
            // Send the break status for that slot while the stack still holds the item, then remove it
            // This is reached once damage is within 5 of the maximum, e.g. a maximum of 100 and
            // damage of 95. The slot is main hand only when the stack matches the main-hand stack;
            // otherwise it is reported as off hand.
            player.method_20235(stack.method_7909(), slot);
            // Shrinks the stack by one, which takes away this single drill.
            stack.method_7934(1);


        }
    }

    /**
     * Moves a run forward one step at a time. State is read on every call, but a step happens only
     * when the entity's field_6012 counter is a multiple of 8, so a full 20-step run takes about
     * 160 ticks.
     */
    @Override
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, @Nullable class_1304 slot) {
        //Check if entity is player
        if(!(entity instanceof class_1657)){
            return;
        }
        //get usage time
        int usageTime = getUsageTime(stack, (class_1657) entity, slot);
        class_2338 pos = getPos(stack);
        Vector3f angle = getAngle(stack);
        class_2338 start = getStartPos(stack);
        if(usageTime > 0){
            //check if data is null
            if(pos == null || angle == null){
                setUsageTime(stack, 0);
                return;
            }
            if(entity.field_6012 % 8 == 0) {
                setUsageTime(stack, usageTime-1);
                // serverTick gets the value from before the decrement, so the first step passes
                // 20, which gives distance 0: the clicked block itself.
                if (!world.method_8608()) serverTick(world, (class_1309) entity, angle, start, pos, usageTime, stack);
            }
        }else if(pos != null || angle != null || start != null){
            setPos(stack, Utils.effectivelyNull);
            setAngle(stack, null);
            setStartPos(stack, Utils.effectivelyNull);
        }
    }

    /**
     * Finds the next point along the stored direction, measured from the centre of the start
     * block, and clears every grabbable block in a 5x3x5 box around it. Each cleared block becomes
     * debris, and the run ends early when the box held none. Example: curTime 19 gives distance
     * (20 - 19) * 2 = 2, and curTime 1 gives 38.
     */
    public void serverTick(class_3218 world, class_1309 player, Vector3f rotationVec,class_2338 startingPos, class_2338 curPos, int curTime, class_1799 stack){
        //calculate how many tiles to go through
        class_243 startPosVec = startingPos.method_46558();
        // The direction is normalised so that distance is measured in blocks.
        class_243 directionVec = new class_243(rotationVec.x, rotationVec.y, rotationVec.z).method_1029();
        //scales the travel distance by how long the tool has been active
        float distance = ((maxTime - curTime) * 2f);
        //this is the actual length to the next point
        class_243 nextPosVec = startPosVec.method_1019(directionVec.method_1021(distance));

        class_2338 nextPos = class_2338.method_49638(nextPosVec);

        boolean foundGround = false;

        world.method_65096(class_2398.field_11204, nextPos.method_10263() + 0.5, nextPos.method_10264() + 0.5, nextPos.method_10260() + 0.5, 0, 0, 0, 0, 0);

        //Search through a 5x3x5 area around the next position
        Iterable<class_2338> positions = class_2338.method_10097(nextPos.method_10069(-2,-1,-2), nextPos.method_10069(2,1,2));

        for (class_2338 next : positions) {
            class_2680 state = world.method_8320(next);
            //Check that we can grab this block
            if(!state.method_26215() && (TornadoDestructionInfo.canWindCoreGrab(state, WindCore.WindCoreLevel.STAGE5) || state.method_27852(class_2246.field_10362) || state.method_27852(class_2246.field_10194))){
                foundGround = true;
                //If we can, then generate falling debris
                DebrisEntity debris = DebrisEntity.createDebris(WCEntities.DEBRIS, player, state, true, world);
                // The debris starts at the grabbed block's position with zero rotation.
                debris.method_5725(next, 0f, 0f);
                world.method_8649(debris);

                //"Shoot" the debris
                //set the launch velocity, growing with the distance travelled
                double mult = distance / 8.0f;
                //add some minimum velocity
                mult += 3;
                debris.method_18800(-directionVec.field_1352 * mult, -directionVec.field_1351 * mult, -directionVec.field_1350 * mult);
                //make sure it always deals knockback and can deal damage to entities
                debris.setKnockbackInstead();
                debris.setDamageMultiplier(1.1);
                debris.field_5960 = true;

                //Remove the block
                world.method_8501(next, class_2246.field_10124.method_9564());
            }
        }
        Utils.playSound(null, world, nextPos, WeatherClassic.BLOCK_LAUNCHER, class_3419.field_15248, 2, 1+world.method_8409().method_43057());
        // An empty box ends the run by setting the time to zero; the next inventory tick then
        // clears the stored state.
        if(!foundGround){
            setUsageTime(stack, 0);
        }
        // The current position is stored even on the last step.
        setPos(stack, nextPos);
    }



    //Item NBT stuff
    //usage_time: int
    public void setUsageTime(class_1799 stack, int time){
        // Every accessor first creates an empty custom data component if none exists, so it never
        // reads from a missing component. All keys share this one tag.
        if(stack.method_58694(WCItems.I_USE_TIME) == null){
            stack.method_57379(WCItems.I_USE_TIME, class_9279.method_57456(new class_2487()));
        }

        stack.method_58694(WCItems.I_USE_TIME).method_57463().method_10569("usage_time", time);
    }

    public int getUsageTime(class_1799 stack, class_1657 player, class_1304 slot){
        if(stack.method_58694(WCItems.I_USE_TIME) == null){
            stack.method_57379(WCItems.I_USE_TIME, class_9279.method_57456(new class_2487()));
        }
        // With no slot the reported time is 0, so a drill outside any slot never moves forward.
        if(slot == null) return 0;
        //only return the saved time while swinging with the drill in hand, or if it differs from the start value
        int savedTime = stack.method_58694(WCItems.I_USE_TIME).method_57463().method_68083("usage_time", 0);
        // Example: a saved time of 20 counts only while the holder's field_6252 flag is set and
        // the drill is in the main or off hand. Once a step has lowered it to 19, the value is
        // returned for any slot. A saved 0 returns 0 either way.
        return ((player.field_6252 && (slot == class_1304.field_6173 || slot == class_1304.field_6171)) || savedTime != maxTime) ? savedTime : 0;
    }

    public void setPos(class_1799 stack, class_2338 pos) {
        if(stack.method_58694(WCItems.I_USE_TIME) == null){
            stack.method_57379(WCItems.I_USE_TIME, class_9279.method_57456(new class_2487()));
        }
        // The position is stored packed into a single long.
        stack.method_58694(WCItems.I_USE_TIME).method_57463().method_10544("pos", pos.method_10063());
    }

    public class_2338 getPos(class_1799 stack) {
        if(stack.method_58694(WCItems.I_USE_TIME) == null){
            stack.method_57379(WCItems.I_USE_TIME, class_9279.method_57456(new class_2487()));
        }
        long packedPos = stack.method_58694(WCItems.I_USE_TIME).method_57463().method_68080("pos", Utils.effectivelyNull.method_10063());
        // A missing key and the stored Utils.effectivelyNull marker both read back as null.
        return (Utils.effectivelyNull.method_10063() == packedPos) ? null : class_2338.method_10092(packedPos);
    }

    public void setStartPos(class_1799 stack, class_2338 pos) {
        if(stack.method_58694(WCItems.I_USE_TIME) == null){
            stack.method_57379(WCItems.I_USE_TIME, class_9279.method_57456(new class_2487()));
        }
        // Same as setPos but under its own key; serverTick measures distance from this start
        // point.
        stack.method_58694(WCItems.I_USE_TIME).method_57463().method_10544("start_pos", pos.method_10063());
    }

    public class_2338 getStartPos(class_1799 stack) {
        if(stack.method_58694(WCItems.I_USE_TIME) == null){
            stack.method_57379(WCItems.I_USE_TIME, class_9279.method_57456(new class_2487()));
        }
        long packedPos = stack.method_58694(WCItems.I_USE_TIME).method_57463().method_68080("start_pos", Utils.effectivelyNull.method_10063());
        return (Utils.effectivelyNull.method_10063() == packedPos) ? null : class_2338.method_10092(packedPos);
    }

    public void setAngle(class_1799 stack, Vector3f dir) {
        if(stack.method_58694(WCItems.I_USE_TIME) == null){
            stack.method_57379(WCItems.I_USE_TIME, class_9279.method_57456(new class_2487()));
        }
        class_2487 tag = stack.method_58694(WCItems.I_USE_TIME).method_57463();
        // Passing null sets all three floats to zero, which getAngle reads as no angle.
        if(dir == null) {
            tag.method_10548("yaw", 0);
            tag.method_10548("pitch", 0);
            tag.method_10548("roll", 0);
            return;
        }
        // The x, y and z components are saved under pitch, yaw and roll, and getAngle rebuilds the
        // vector in that same order.
        tag.method_10548("pitch", dir.x);
        tag.method_10548("yaw", dir.y);
        tag.method_10548("roll", dir.z);
    }

    public Vector3f getAngle(class_1799 stack) {
        if(stack.method_58694(WCItems.I_USE_TIME) == null){
            stack.method_57379(WCItems.I_USE_TIME, class_9279.method_57456(new class_2487()));
        }
        class_2487 tag = stack.method_58694(WCItems.I_USE_TIME).method_57463();
        float yaw = tag.method_66563("yaw", 0f), pitch = tag.method_66563("pitch", 0f), roll = tag.method_66563("roll", 0f);
        if(yaw == 0f && pitch == 0f && roll == 0f) return null;
        return new Vector3f(pitch, yaw, roll);
    }
}
