/*
 * Drives a flying hostile mob from its tick method. On the server it tracks a target, wanders
 * toward random goal positions and runs a timed charge that ends in a dash and a small explosion.
 * On the client it only mirrors the charge as a body-scale pulse and emits particles. Both sides
 * have the charging flag and chargeUpTicks counter, but each counts on its own, linked only by
 * entity status 58 sent from beginCharge. goalPos is the single steering input: the tick logic
 * sets or clears it, and handleMovement turns it into velocity each server tick.
 */
package net.jaltevia.entity.breezling;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_5362;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_8949;
import net.minecraft.class_9749;
import net.jaltevia.global.Global;
import net.jaltevia.global.Wind;
import net.jaltevia.help.BP;
import net.jaltevia.help.Utils;
import net.jaltevia.registry.WCParticles;

public class BreezlingEntity extends class_1308 implements WindManipulator {
    /**
     * Kept from the constructor so the server/client split and the sound calls use the world the
     * entity was created in.
     */
    private final class_1937 world;
    /**
     * Block the mob steers toward; null means handleMovement sets no velocity that tick.
     */
    private class_2338 goalPos = null;
    /**
     * Smoothed yaw that handleMovement uses as the horizontal direction of flight, so turns happen
     * gradually rather than snapping to the goal.
     */
    private float flyYaw = this.method_36454();
    private float prevFlyYaw = this.field_5982;
    /**
     * Net count of ticks without sight of the target: it rises while blocked, falls while visible,
     * and past 200 the target is dropped.
     */
    private int noLosTicks = 0;
    /**
     * Charge timer; server and client each advance their own copy, so the two values are not kept
     * equal.
     */
    private short chargeUpTicks = 0;
    private boolean charging = false;
    private int ticksUntilWhirlSound = 0;
    /**
     * Client pulse scale between 1 and 1.5; the prev copy lets getWindBodyScale interpolate
     * between ticks.
     */
    float windBodyScale = 1.0F;
    float prevWindBodyScale = 1.0F;
    /**
     * Cached wind-area result, refreshed every 120 ticks; indoors halves goal search range,
     * doubles attempts, slows idle wandering and allows charges without sight.
     */
    private boolean isIndoors = false;
    /**
     * One behavior object for every charge explosion, built from class_9749 with a 1.22 multiplier
     * and a block tag looked up from class_7923.field_41175.
     */
    private static final class_5362 EXPLOSION_BEHAVIOR = new class_9749(true, true, Optional.of(1.22F), class_7923.field_41175.method_46733(class_3481.field_49051).map(Function.identity()));

    public BreezlingEntity(class_1299<? extends class_1308> entityType, class_1937 world) {
        super(entityType, world);
        this.world = world;
        this.field_6194 = 2;
    }

    // status 58 tells clients that a charge has started
    @Override
    public void method_5711(byte entityStatus) {
        // Any other status falls through to the superclass handling.
        if (entityStatus == 58) {
            this.charging = true;
        } else {
            super.method_5711(entityStatus);
        }
    }

    @Override
    public void method_5773() {
        // fly without gravity unless submerged
        if (!this.method_5740() && !this.method_5869()) {
            this.method_5875(true);
        }
        super.method_5773();

        // whirl sound logic
        if (ticksUntilWhirlSound <= 0) {
            playWhirlSound();
        }
        // Counts down one per tick; at zero the sound plays and a new random delay is drawn.
        // Example: 3, 2, 1, 0 plays on the fourth tick, then restarts from a random value.
        ticksUntilWhirlSound = (ticksUntilWhirlSound == 0) ? field_5974.method_39332(1, 60) : ticksUntilWhirlSound - 1;

        // Runs on both sides so flyYaw follows the head yaw everywhere.
        updateAngles();

        if (!world.method_8608()) {
            // recheck indoors every 120 ticks
            if (this.field_6012 % 120 == 0) {
                isIndoors = !Wind.isOutsideInWindArea(this, world);
            }

            if (this.method_5968() != null) {
                if (!this.method_6057(this.method_5968())) {
                    noLosTicks++;
                } else if (noLosTicks > 0) {
                    noLosTicks--;
                }

                // Example: 201 blocked ticks in a row push the counter past 200; each visible tick
                // winds it back down by one.
                boolean losBroken = noLosTicks > 200;
                // Dropping the target returns before handleMovement, so no velocity is set this
                // tick.
                if (Utils.inInvalidMode(this.method_5968()) || losBroken || this.method_5869()) {
                    this.method_5980(null);
                    return;
                }

                // Server charge timeline: the mob faces the target through tick 50 with a cue at
                // 45, then dashes toward the target's current block, re-aimed each tick, and gives
                // up once the counter passes 100.
                if (charging) {
                    if (chargeUpTicks == 45) {
                        Utils.playSound(this, world, this.method_24515(),
                                class_3417.field_47724, class_3419.field_15251, 2.0F, 1.5F);
                    }

                    // Post-increment compares the old value, so the dash starts on the tick the
                    // counter moves from 51 to 52, while the check just below already sees the new
                    // value.
                    if (chargeUpTicks++ > 50) {
                        if (chargeUpTicks == 55) {
                            Utils.playSound(this, world, this.method_24515(),
                                    class_3417.field_47196, class_3419.field_15251, 2.0F, 1.5F);
                        }

                        this.goalPos = this.method_5968().method_24515();

                        // Timeout path: about 50 dash ticks passed without reaching the target, so
                        // the charge resets with a sound but no explosion.
                        if (chargeUpTicks > 100) {
                            Utils.playSound(null, world, this.method_24515(),
                                    class_3417.field_47198, class_3419.field_15251, 2.0F, 1.2F);

                            chargeUpTicks = 0;
                            charging = false;
                            goalPos = null;
                            return;
                        }

                        // Coming within 1.2 of the goal, or either collision flag being set, ends
                        // the dash.
                        boolean hitBlock = Utils.distanceXYZ(this.method_19538(), Utils.convertBlockPosToVec(goalPos)) < 1.2;
                        if (hitBlock || this.field_5976 || this.field_5992) {
                            Utils.playSound(null, world, this.method_24515(),
                                    class_3417.field_49049.comp_349(), class_3419.field_15251, 1.0F, 1.2F);

                            chargeUpTicks = 0;
                            charging = false;
                            goalPos = null;

                            // Power 1.0 with the shared behavior, centred on the block the mob
                            // occupies rather than on the target.
                            world.method_8454(
                                    this,
                                    null,
                                    EXPLOSION_BEHAVIOR,
                                    this.method_24515().method_10263() + .5,
                                    this.method_24515().method_10264() + .5,
                                    this.method_24515().method_10260() + .5,
                                    1.0F,
                                    false,
                                    class_1937.class_7867.field_51779,
                                    class_2398.field_49139,
                                    class_2398.field_49140,
                                    class_3417.field_49044
                            );
                            return;
                        }
                    } else {
                        // During wind-up the goal is cleared so handleMovement leaves the mob in
                        // place while it turns toward the target.
                        if (this.goalPos != null) {
                            this.goalPos = null;
                        }
                        Utils.lookAtVec(this, this.method_5968().method_33571(), 30, 30);
                        this.method_5988().method_35111(this.method_5968());
                    }
                } else {
                    // && binds before ||: charge when the distance exceeds 8 with sight of the
                    // target, or, indoors, on every 40th tick regardless of distance.
                    if (Utils.distanceXYZ(this.method_5968().method_24515(), this.method_24515()) > 8
                            && this.method_6057(this.method_5968())
                            || isIndoors && this.field_6012 % 40 == 0) {
                        beginCharge();
                    } else {
                        // Between charges the mob hovers around random points near the target;
                        // reaching one clears it, and stalling on a 40th tick triggers a charge
                        // instead.
                        if (this.goalPos != null) {
                            if (Utils.distanceXYZ(this.method_19538(), Utils.convertBlockPosToVec(goalPos)) < 1.2) {
                                this.goalPos = null;
                                return;
                            }

                            if (Utils.isVelocityZero(this) && this.field_6012 % 40 == 0) {
                                beginCharge();
                                return;
                            }
                        } else {
                            // Searches within 24 of the target, preferring points at least 8 away;
                            // a null result makes the next tick search again.
                            this.goalPos = getRandomGoalPos(this.method_5968().method_24515(), 24, false, true);
                        }
                    }
                }
            } else {
                // No target: any charge in progress is abandoned and the sight counter resets.
                if (charging) charging = false;
                if (noLosTicks > 0) noLosTicks = 0;

                // look for a player to chase
                if (this.field_6012 % 40 == 0 && !this.method_5869()) {
                    class_1657 player = world.method_8604(
                            this.method_23317(),
                            this.method_23318(),
                            this.method_23321(),
                            this.method_45325(class_5134.field_23717),
                            candidate -> !Utils.inInvalidMode(candidate) && this.method_6057(candidate)
                    );
                    if (player != null) {
                        // Aggro immediately
                        this.method_5980(player);
                        chargeUpTicks = 0;
                        return;
                    }
                }

                chargeUpTicks = 0;
                if (goalPos != null) {
                    // A wandering goal is dropped on arrival or on any 120th tick; a mob that has
                    // stopped moving then gets a small downward push.
                    if (Utils.distanceXYZ(this.method_19538(), Utils.convertBlockPosToVec(goalPos)) < 1.2
                            || this.field_6012 % 120 == 0) {
                        this.goalPos = null;
                        if (Utils.isVelocityZero(this)) {
                            Utils.setVelocityY(this, -0.1);
                        }
                    }
                } else if (this.field_6012 % (isIndoors ? 120 : 10) == 0) {
                    if (field_5974.method_43048(4) != 0) return;
                    class_2338 from = method_24515();
                    // Up to three searches; when the mob is higher above ground than
                    // maxHeightFromGround, only points below it are accepted.
                    for (int i = 0; i < 3; i++) {
                        this.goalPos = getRandomGoalPos(from, 16, Utils.isTooHighFromGround(world, method_24515(), maxHeightFromGround()), false);
                        if (goalPos != null) break;
                    }
                }
            }
            // Reached only when none of the branches above returned early.
            handleMovement();
        } else {
            // client-side only
            prevWindBodyScale = windBodyScale;
            // The client tracks the charge only for the body scale. Tick 20 gives 1 + 20/80 = 1.25
            // and tick 40 reaches 1.5. Ticks 41 to 55 shrink it back to 1 before the dash.
            // From 56 the scale stays 1, and the animation ends after tick 60.
            if (charging) {
                chargeUpTicks++;
                if (chargeUpTicks <= 40) {
                    windBodyScale = 1 + chargeUpTicks / 80.0F;
                } else if (chargeUpTicks <= 55) {
                    windBodyScale = 1.5F - (chargeUpTicks - 40) / 30.0F;
                } else {
                    windBodyScale = 1;
                }
                windBodyScale = Math.min(windBodyScale, 1.5F);
                if (chargeUpTicks > 60) {
                    charging = false;
                    chargeUpTicks = 0;
                }
            }
            if (this.field_6012 % 5 == 0) {
                world.method_8406(
                        WCParticles.WIND_PARTICLE,
                        this.method_23322(2),
                        this.method_23318() - .25 + field_5974.method_43057(),
                        this.method_23325(2),
                        0, 302, 0
                );
            }
        }
    }

    /**
     * Only flags the charge; the timeline advances in method_5773. Status 58 starts the client's
     * own counter.
     */
    private void beginCharge() {
        charging = true;
        Utils.playSound(null, world, method_24515(),
                class_3417.field_47192, class_3419.field_15251, 2.0F, 1.2F);
        world.method_8421(this, (byte)58);
    }

    /**
     * True only in the dash phase, so handleMovement speeds up only after the wind-up.
     */
    private boolean isCharging() {
        return chargeUpTicks > 50 && this.method_5968() != null;
    }

    /**
     * Moves flyYaw 60% of the way toward the head yaw each tick after Utils wraps it; example:
     * flyYaw 0 and head yaw 50 give 30.
     */
    private void updateAngles() {
        this.flyYaw = Utils.wrapAngleAround(this.flyYaw, this.method_5791());
        this.prevFlyYaw = this.flyYaw;
        this.prevFlyYaw = Utils.wrapAngleAround(this.prevFlyYaw, this.flyYaw);
        this.flyYaw += (this.method_5791() - this.flyYaw) * .6F;
    }

    /**
     * Turns goalPos into velocity. The mob looks at the goal, but flies along flyYaw, so its path
     * curves while flyYaw catches up.
     */
    private void handleMovement() {
        if (goalPos == null) return;
        if (method_5869()) {
            // Underwater logic
            if (this.method_5740()) {
                this.method_5875(false);
            }
            return;
        }

        class_243 center = Utils.convertBlockPosToVec(goalPos);
        Utils.lookAtVec(this, center, 30, 30);

        // Adding 90 degrees maps yaw onto a cos/sin heading: flyYaw 0 gives cos 0 and sin 1, so
        // all horizontal speed goes to z. Charging multiplies it by 4.
        double angleRad = Math.toRadians(flyYaw + 90);
        double xVel = Math.cos(angleRad) * this.method_45325(class_5134.field_23720) * (isCharging() ? 4 : 1);
        double zVel = Math.sin(angleRad) * this.method_45325(class_5134.field_23720) * (isCharging() ? 4 : 1);

        double yVel = 0.0;
        // Within 0.4 of the goal height there is no vertical speed, beyond that the base, beyond 2
        // double. Example: 3 below the goal while charging gives 0.5.
        double baseHeightVel = isCharging() ? 0.25 : 0.12;

        if (this.method_23318() < center.method_10214() - 0.4) {
            yVel = baseHeightVel;
            if (this.method_23318() < center.method_10214() - 2) {
                yVel *= 2;
            }
        } else if (this.method_23318() > center.method_10214() + 0.4) {
            yVel = -baseHeightVel;
            if (this.method_23318() > center.method_10214() + 2) {
                yVel *= 2;
            }
        }
        this.method_18800(xVel, yVel, zVel);
    }

    // get random goal pos
    private class_2338 getRandomGoalPos(class_2338 center, int range, boolean goToGround, boolean goFar) {
        if (isIndoors) range /= 2;
        int x, y, z;
        int attempts = isIndoors ? 20 : 10; // more attempts indoors
        for (int i = 0; i < attempts; i++) {
            // Each axis offset is a random size below range with a random sign; y uses range / 3,
            // so range 24 gives up to 23 sideways and 7 vertically.
            x = center.method_10263() + (field_5974.method_43048(range) * (field_5974.method_43056() ? -1 : 1));
            y = center.method_10264() + (field_5974.method_43048(range / 3) * (field_5974.method_43056() ? -1 : 1));
            z = center.method_10260() + (field_5974.method_43048(range) * (field_5974.method_43056() ? -1 : 1));
            class_2338 pos = BP.of(x, y, z);

            // skip if too close
            if (goFar && Utils.distanceXYZ(center, pos) < 8 && i < 8 && !isIndoors) continue;
            // Ground mode keeps only points below the mob's current height.
            if (goToGround && pos.method_10264() >= this.method_23318()) continue;

            if (Utils.canSeePosDirectOnlyAir(this, pos) && Utils.canPassThrough(world, pos)) {
                return pos;
            }
        }
        return null;
    }

    // Max height from ground in blocks
    public int maxHeightFromGround() {
        return 12;
    }

    // WIND BODY SCALE
    public float getWindBodyScale(float tickDelta) {
        // Returning 0 underwater makes the renderer scale the wind body to nothing.
        if (this.method_5869()) return 0;
        return class_3532.method_16439(tickDelta, prevWindBodyScale, windBodyScale);
    }

    public void playWhirlSound() {
        float pitch = 1 + 0.4f * field_5974.method_43057();
        float volume = 0.8f + 0.2f * field_5974.method_43057();
        method_37908()
                .method_55116(this, class_3417.field_47723, method_5634(), volume, pitch);
    }

    @Override
    public class_243 getManipulationPosition() {
        return this.method_33571();
    }

    @Override
    public boolean isValid() {
        return !this.method_31481();
    }

    @Override
    public boolean isBreeze() {
        return true;
    }

    // DAMAGE, SOUNDS, ETC...
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // One particular damage source is ignored, returning false before the superclass runs.
        if (source == world.method_48963().method_48827()) {
            return false;
        }
        if (source.method_5529() != null) {
            // Attackers that are BreezlingEntity or class_8949 deal no damage.
            if (source.method_5529() instanceof BreezlingEntity || source.method_5529() instanceof class_8949) {
                return false;
            }
            // Otherwise a qualifying attacker has a 33% chance to become the target, and the
            // damage still goes to the superclass.
            if (source.method_5529().method_5709()
                    && field_5974.method_43057() < 0.33) {
                this.method_5980((class_1309) source.method_5529());
            }
        }
        return super.method_64397(world, source, amount);
    }

    @Override
    protected void method_5623(double fallDistance,
                               boolean onGround,
                               class_2680 landedState,
                               class_2338 landedPosition) {
        // Zeroes field_6017 on each call instead of running the superclass handling.
        this.field_6017 = 0.0;
    }

    @Override
    protected class_3414 method_6002() {
        return class_3417.field_47199;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return class_3417.field_47200;
    }

    @Override
    protected class_3414 method_5994() {
        return class_3417.field_47194;
    }

    @Override
    public float method_6017() {
        // The difference of two uniform floats, times 0.2, lies between -0.2 and 0.2, so the
        // result spreads around 1.5.
        return (field_5974.method_43057() - field_5974.method_43057()) * 0.2F + 1.5F;
    }

    @Override
    public boolean method_5747(double fallDistance,
                               float damageMultiplier,
                               class_1282 damageSource) {
        return false;
    }

    @Override
    public int method_5978() {
        return 180;
    }

    @Override
    public int method_20240() {
        return isIndoors ? 35 : 20;
    }

    @Override
    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        // Spawn reasons other than field_16469 are allowed without the crowd check.
        if (spawnReason != class_3730.field_16469) return true;

        // limit how many breezlings crowd the area
        return world
                .method_18467(
                        BreezlingEntity.class,
                        this.method_5829().method_1009(36, 24, 36)
                )
                .size()
                <= (world.method_8407() == class_1267.field_5807 ? 5 : 3);
    }

    public static boolean canSpawn(class_1299<BreezlingEntity> type,
                                   class_1936 world,
                                   class_3730 spawnReason,
                                   class_2338 pos,
                                   class_5819 random) {
        // Without wind state there are no spawns; otherwise a 75% roll applies when the wind's
        // world differs from this one or the wind is gusty, and any other case is denied.
        if (Global.wind == null) return false;
        if (Global.wind.getWorld() != world || Global.wind.gusty()) {
            return random.method_43057() < 0.75F;
        }
        return false;
    }

    @Override
    public class_3419 method_5634() {
        return class_3419.field_15251;
    }

    @Override
    protected boolean method_23734() {
        return true;
    }

    @Override
    public boolean method_6054() {
        return true;
    }

    @Override
    protected boolean method_27071() {
        return true;
    }

    public boolean isAngryAt(class_1657 player) {
        return true;
    }

    @Override
    public void method_5982() {
        // despawn logic
        if (this.method_37908().method_8407() == class_1267.field_5801 && this.method_23734()) {
            this.method_31472();
        } else if (this.method_5947() || this.method_17326()) {
            this.field_6278 = 0;
        } else {
            class_1657 playerEntity = this.method_37908().method_18460(this, -1.0);
            // When no player is found, nothing changes.
            if (playerEntity != null) {
                double squaredDistance = playerEntity.method_5858(this);
                int despawnRange = 64;
                int despawnRangeSquared = despawnRange * despawnRange;
                // Beyond 64 blocks, 4096 squared, the mob is removed once method_5974 also agrees.
                if (squaredDistance > despawnRangeSquared && this.method_5974(squaredDistance)) {
                    this.method_31472();
                }

                int idleRange = 26;
                int idleRangeSquared = idleRange * idleRange;
                // Past 600 on field_6278, a 1 in 800 roll removes a mob beyond 26 blocks; inside
                // 26, 676 squared, the counter resets. Example: a player 30 blocks away gives 900.
                if (this.field_6278 > 600 && this.field_5974.method_43048(800) == 0 && squaredDistance > idleRangeSquared && this.method_5974(squaredDistance)) {
                    this.method_31472();
                } else if (squaredDistance < idleRangeSquared) {
                    this.field_6278 = 0;
                }
            }
        }
    }

    @Override
    public byte getFXIndex() {
        return 0;
    }
}
