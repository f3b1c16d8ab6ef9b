/*
 * Turns a block click into a travelling shockwave that tears up blocks along the user's look
 * direction. The click stores the wave's state on the stack, in a compound under
 * WCItems.I_USE_TIME: the remaining count, start block, current front block and direction.
 * method_7888 then counts that down once per call and, where world.method_8608() is false, passes
 * each step to serverTick. serverTick moves the front 2 blocks further per elapsed step, turns
 * blocks near the front into DebrisEntity objects, clears them, and ends the wave early when a
 * step launches nothing. doDamage adds wear on each click and, when the stack is worn out, breaks
 * a byte level 0 stack or swaps a higher one for the next lower WindCoreLevel.
 */
package net.jaltevia.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_174;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5250;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.jaltevia.WeatherClassic;
import net.jaltevia.global.tools.TornadoDestructionInfo;
import net.jaltevia.help.BP;
import net.jaltevia.help.Utils;
import net.jaltevia.registry.WCEntities;
import net.jaltevia.registry.WCItems;
import net.jaltevia.storm.debris.DebrisEntity;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/**
 * One instance per WindCoreLevel. maxTime is the wave length in steps, and velocity is the
 * vertical speed given to launched debris.
 */
public class ShockwaveItem extends class_1792 {
    private final int maxTime;
    private final WindCore.WindCoreLevel lvl;
    private final float velocity;

    /**
     * Any level without its own case gets 5 steps at 0.2. For example, STAGE4 gives 14 steps, so
     * the front reaches at most (14 - 1) * 2 = 26 blocks from the start.
     */
    public ShockwaveItem(class_1792.class_1793 settings, WindCore.WindCoreLevel lvl) {
        super(settings);
        this.lvl = lvl;
        switch (lvl) {
            case STAGE2 -> {
                this.maxTime = 8;
                this.velocity = 0.8f;
            }
            case STAGE3 -> {
                this.maxTime = 11;
                this.velocity = 1.0f;
            }
            case STAGE4 -> {
                this.maxTime = 14;
                this.velocity = 1.3f;
            }
            case STAGE5 -> {
                this.maxTime = 17;
                this.velocity = 1.7f;
            }
            default -> {
                this.maxTime = 5;
                this.velocity = 0.2f;
            }
        }
    }

    /**
     * Adds one tooltip line, the description text, coloured by level; any level not listed uses
     * field_1068.
     */
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        class_124 format;
        switch (lvl) {
            case STAGE2 -> format = class_124.field_1054;
            case STAGE3 -> format = class_124.field_1065;
            case STAGE4 -> format = class_124.field_1061;
            case STAGE5 -> format = class_124.field_1079;
            default -> format = class_124.field_1068;
        }
        textConsumer.accept(this.getDescription().method_27692(format));
    }

    public class_5250 getDescription() {
        return class_2561.method_43471(this.field_8014 + ".desc");
    }

    /**
     * Clicking a block that Utils.canPassThrough accepts returns field_5814 and arms nothing.
     * Otherwise the count is set to maxTime, and getUsageTime gates that value specially as a
     * fresh wave. Both the start and the front begin at the clicked block.
     */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_2680 state = context.method_8045().method_8320(context.method_8037());
        if (Utils.canPassThrough(state.method_26204())) {
            return class_1269.field_5814;
        }
        class_1657 user = context.method_8036();
        class_1799 itemStack = context.method_8041();
        user.method_6019(context.method_20287());
        Utils.playSound(null, context.method_8045(), user.method_24515(), class_3417.field_15197, class_3419.field_15248, 1f,1.4f);
        this.setUsageTime(itemStack, this.maxTime);
        this.setPos(itemStack, context.method_8037());
        this.setStartPos(itemStack, context.method_8037());
        this.setAngle(itemStack, user.method_5828(1.0f).method_46409());
        // Particles are spawned only where method_8608 is true: 20 of them near the user, each
        // given an upward speed of 0.4.
        if (context.method_8045().method_8608()) {
            for (int i = 0; i < 20; i++) {
                context.method_8045().method_8406(class_2398.field_11204, user.method_23322(5.0), user.method_23318() + 0.1, user.method_23325(5.0), 0.0D, 0.4D, 0.0D);
            }
        }
        doDamage(context.method_8045(), itemStack, user);
        return class_1269.field_52422;
    }

    /**
     * Each click adds 5 wear. No wear is added when world.field_9236 is true, when
     * player.method_68878() is true, or on a byte level 0 stack with an entry matching
     * class_1893.field_9119. The worn-out check uses a margin of 5: with method_7936() = 60, the
     * swap happens once wear reaches 55, which is the 11th click from zero.
     */
    private void doDamage(class_1937 world, class_1799 stack, class_1657 player) {
        int amount = 5;
        boolean invulnerable = lvl.getByte() == 0 && stack.method_58657().method_57534().stream().anyMatch(e -> e.method_40225(class_1893.field_9119));
        if (!world.field_9236 && !invulnerable && !player.method_68878()) {
            if (player != null) {
                class_174.field_1185.method_8960((class_3222)player, stack, stack.method_7919() + amount);
            }
            stack.method_7974(stack.method_7919() + amount);
        }
        if (!world.field_9236 && stack.method_7919() >= stack.method_7936() - 5) {
            if (lvl.getByte() == 0) {
                // The break notice names the main hand slot only if the held stack matches;
                // otherwise it names field_6171.
                class_1304 slot = class_1799.method_7973(player.method_6047(), stack) ? class_1304.field_6173 : class_1304.field_6171;
                player.method_20235(stack.method_7909(), slot);
                stack.method_7934(1);
                return;
            }
            // Worn out: drop down one level instead of breaking
            byte newLvl = (byte) (lvl.getByte() - 1);
            // Levels 1 to 5 map to 0 to 4, and the clamp keeps the byte inside that range.
            newLvl = (byte) class_3532.method_15340(newLvl, 0, 4);
            class_1799 newStack = WindCore.WindCoreLevel.getFromByte(newLvl).asShockwaveStack();
            // The replacement is a one-item stack of the lower item. field_50072 takes the lower
            // level's method_7936() value and field_49629 is reset to 0, so wear starts over
            // against the lower limit.
            class_1799 finalStack = stack.method_7972().method_56701(newStack.method_7909(), 1);
            finalStack.method_57379(class_9334.field_50072, newStack.method_7936());
            finalStack.method_57379(class_9334.field_49629, 0);
            // The wave this use started goes on with the lower level's count, from its start.
            ShockwaveItem lower = (ShockwaveItem) newStack.method_7909();
            lower.setUsageTime(finalStack, lower.maxTime);
            stack.method_7934(1);
            // The old stack has already been shrunk, and the downgraded one is handed to the
            // player's inventory through method_7394.
            player.method_31548().method_7394(finalStack);
        }
    }

    /**
     * Only player holders are handled. A positive count with no stored front or angle is
     * cancelled. Otherwise the count is decremented before serverTick, so a setUsageTime(0) inside
     * serverTick is the last write and stops the wave. serverTick receives the pre-decrement
     * value, so the first step sees maxTime and distance 0. At count 0, leftover state is reset to
     * the Utils.effectivelyNull sentinel and a zero angle, which the getters read back as null.
     */
    @Override
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, @Nullable class_1304 slot) {
        if (!(entity instanceof class_1657)) return;
        // getUsageTime returns 0 when slot is null, so such calls only reach the cleanup branch.
        int usageTime = getUsageTime(stack, (class_1657) entity, slot);
        class_2338 pos = getPos(stack);
        Vector3f angle = getAngle(stack);
        class_2338 start = getStartPos(stack);
        if (usageTime > 0) {
            if (pos == null || angle == null) {
                this.setUsageTime(stack, 0);
                return;
            }
            this.setUsageTime(stack, usageTime - 1);
            if (!world.method_8608()) {
                serverTick(world, (class_1309) entity, angle, start, pos, usageTime, stack);
            }
        } else if (pos != null || angle != null || start != null) {
            this.setPos(stack, Utils.effectivelyNull);
            this.setAngle(stack, null);
            this.setStartPos(stack, Utils.effectivelyNull);
        }
    }

    /**
     * The front is the start block's centre plus the normalized direction times (maxTime -
     * curTime) * 2. For example, maxTime 11 and curTime 8 puts it 6 blocks out along the look
     * vector. The front is never placed below the start's Y.
     */
    public void serverTick(class_3218 world, class_1309 entity, Vector3f rotationVec, class_2338 startingPos, class_2338 curPos, int curTime, class_1799 stack) {
        class_243 startPosVec = startingPos.method_46558();
        class_243 directionVec = new class_243(rotationVec.x, rotationVec.y, rotationVec.z).method_1029();
        float distance = (this.maxTime - curTime) * 2.0f;
        class_243 nextPosVec = startPosVec.method_1019(directionVec.method_1021(distance));
        class_2338 nextPos = class_2338.method_49638(nextPosVec);
        if (nextPos.method_10264() < startingPos.method_10264()) {
            nextPos = BP.of(nextPos.method_10263(), startingPos.method_10264(), nextPos.method_10260());
        }
        boolean foundGround = false;
        // Blocks whose squared XZ distance from the user is under sparedRadius squared are
        // skipped. That radius is 1 when entity.method_5715() is true and 3 otherwise, so with 3
        // any column within 2.99 blocks stays.
        int sparedRadius = entity.method_5715() ? 1 : 3;
        // Launch grabbable blocks around the wave front, sparing the area near the user
        for (class_2338 next : class_2338.method_10097(nextPos.method_10069(-2, 0, -2), nextPos.method_10069(2, 1, 2))) {
            if (Utils.squaredDistanceXZ(entity.method_24515(), next) < sparedRadius * sparedRadius) continue;
            class_2680 state = world.method_8320(next);
            // Air is skipped. A block qualifies if canWindCoreGrab accepts it, or if it is
            // field_10362 or field_10194. Whenever lvl.b is below 3, STAGE3 stands in for the grab
            // check.
            if (state.method_26215() || !(TornadoDestructionInfo.canWindCoreGrab(state, lvl.b < 3 ? WindCore.WindCoreLevel.STAGE3 : lvl) || state.method_27852(class_2246.field_10362) || state.method_27852(class_2246.field_10194))) {
                continue;
            }
            // Debris is thrown up when the space above is passable, otherwise down when the space
            // below is passable. A block with neither stays and does not count toward foundGround.
            // In both branches the velocity is set after the entity is added, and the source block
            // is replaced with field_10124.
            if (Utils.canPassThrough(world, next.method_10084())) {
                foundGround = true;
                DebrisEntity debris = DebrisEntity.createDebris(WCEntities.DEBRIS, entity, state, true, world);
                debris.method_5725(next, 0.0f, 0.0f);
                world.method_8649(debris);
                debris.method_18800(0.0, velocity, 0.0);
                debris.setKnockbackInstead();
                debris.setDamageMultiplier(1.5);
                world.method_8501(next, class_2246.field_10124.method_9564());
            }
            else if (Utils.canPassThrough(world, next.method_10074())) {
                foundGround = true;
                DebrisEntity debris = DebrisEntity.createDebris(WCEntities.DEBRIS, entity, state, true, world);
                debris.method_5725(next, 0.0f, 0.0f);
                world.method_8649(debris);
                debris.method_18800(0.0, -velocity, 0.0);
                debris.setKnockbackInstead();
                debris.setDamageMultiplier(1.5);
                world.method_8501(next, class_2246.field_10124.method_9564());
            }
        }
        // On even counts when something was launched, a sound plays with pitch 0.2 plus a random
        // float.
        if (curTime % 2 == 0 && foundGround) {
            Utils.playSound(null, world, nextPos, WeatherClassic.BLOCK_LAUNCHER, class_3419.field_15248, 2f, 0.2f + world.method_8409().method_43057());
        }
        this.setPos(stack, nextPos);
        // A step that launches nothing ends the wave, and the cleanup in method_7888 happens on
        // the next call.
        if (!foundGround) {
            this.setUsageTime(stack, 0);
        }
    }

    /**
     * Each accessor first ensures that the I_USE_TIME component holds a compound, so reads and
     * writes never see a missing component.
     */
    public void setUsageTime(class_1799 stack, int time) {
        if (stack.method_58694(WCItems.I_USE_TIME) == null) {
            stack.method_57379(WCItems.I_USE_TIME, class_9279.method_57456(new class_2487()));
        }
        //noinspection DataFlowIssue
        stack.method_58694(WCItems.I_USE_TIME).method_57463().method_10569("usage_time", time);
    }

    /**
     * Returns the stored value unless it still equals maxTime without a hand swing in a hand slot.
     * With maxTime 8, a stored 8 reads as 0 until player.field_6252 is set while the stack is in
     * field_6173 or field_6171, whereas a stored 7 reads as 7 anywhere.
     */
    public int getUsageTime(class_1799 stack, class_1657 player, class_1304 slot) {
        if (stack.method_58694(WCItems.I_USE_TIME) == null) {
            stack.method_57379(WCItems.I_USE_TIME, class_9279.method_57456(new class_2487()));
        }
        if (slot == null) {
            return 0;
        }
        //noinspection DataFlowIssue
        int storedTime = stack.method_58694(WCItems.I_USE_TIME).method_57463().method_68083("usage_time", 0);
        // A freshly started wave only counts while the player is swinging it in hand
        return player.field_6252 && (slot == class_1304.field_6173 || slot == class_1304.field_6171) || (storedTime != maxTime) ? storedTime : 0;
    }

    public void setPos(class_1799 stack, class_2338 pos) {
        if (stack.method_58694(WCItems.I_USE_TIME) == null) {
            stack.method_57379(WCItems.I_USE_TIME, class_9279.method_57456(new class_2487()));
        }
        //noinspection DataFlowIssue
        stack.method_58694(WCItems.I_USE_TIME).method_57463().method_10544("pos", pos.method_10063());
    }

    public class_2338 getPos(class_1799 stack) {
        if (stack.method_58694(WCItems.I_USE_TIME) == null) {
            stack.method_57379(WCItems.I_USE_TIME, class_9279.method_57456(new class_2487()));
        }
        //noinspection DataFlowIssue
        long packed = stack.method_58694(WCItems.I_USE_TIME).method_57463().method_68080("pos", Utils.effectivelyNull.method_10063());
        // The sentinel's packed long is the default, so a missing key and a real position equal to
        // Utils.effectivelyNull both read as null.
        return Utils.effectivelyNull.method_10063() == packed ? null : class_2338.method_10092(packed);
    }

    public void setStartPos(class_1799 stack, class_2338 pos) {
        if (stack.method_58694(WCItems.I_USE_TIME) == null) {
            stack.method_57379(WCItems.I_USE_TIME, class_9279.method_57456(new class_2487()));
        }
        //noinspection DataFlowIssue
        stack.method_58694(WCItems.I_USE_TIME).method_57463().method_10544("start_pos", pos.method_10063());
    }

    public class_2338 getStartPos(class_1799 stack) {
        if (stack.method_58694(WCItems.I_USE_TIME) == null) {
            stack.method_57379(WCItems.I_USE_TIME, class_9279.method_57456(new class_2487()));
        }
        //noinspection DataFlowIssue
        long packed = stack.method_58694(WCItems.I_USE_TIME).method_57463().method_68080("start_pos", Utils.effectivelyNull.method_10063());
        return Utils.effectivelyNull.method_10063() == packed ? null : class_2338.method_10092(packed);
    }

    /**
     * The vector's x, y and z are stored as pitch, yaw and roll. A null direction writes zeros,
     * which getAngle treats as absent.
     */
    public void setAngle(class_1799 stack, Vector3f dir) {
        if (stack.method_58694(WCItems.I_USE_TIME) == null) {
            stack.method_57379(WCItems.I_USE_TIME, class_9279.method_57456(new class_2487()));
        }
        //noinspection DataFlowIssue
        class_2487 tag = stack.method_58694(WCItems.I_USE_TIME).method_57463();
        if (dir == null) {
            tag.method_10548("yaw", 0.0F);
            tag.method_10548("pitch", 0.0F);
            tag.method_10548("roll", 0.0F);
            return;
        }
        tag.method_10548("pitch", dir.x);
        tag.method_10548("yaw", dir.y);
        tag.method_10548("roll", dir.z);
    }

    public Vector3f getAngle(class_1799 stack) {
        if (stack.method_58694(WCItems.I_USE_TIME) == null) {
            stack.method_57379(WCItems.I_USE_TIME, class_9279.method_57456(new class_2487()));
        }
        //noinspection DataFlowIssue
        class_2487 tag = stack.method_58694(WCItems.I_USE_TIME).method_57463();
        float yaw = tag.method_66563("yaw", 0.0F);
        float pitch = tag.method_66563("pitch", 0.0F);
        float roll = tag.method_66563("roll", 0.0F);
        // Returns null when all three values are zero, so a zero vector cannot be stored.
        // Otherwise it rebuilds (x, y, z) in the same order setAngle used.
        return (yaw == 0.0F && pitch == 0.0F && roll == 0.0F) ? null : new Vector3f(pitch, yaw, roll);
    }
}
