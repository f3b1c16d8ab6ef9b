/*
 * Runs a per-world weather state machine that tick() drives once per game tick. Each tick it
 * advances queued WeatherExecutor runs and TornadoReviver entries, fades the downpour and
 * severe-storm counters between 0 and 50, and climbs stormTicks through a randomly built stage
 * profile. It also rolls tornado, waterspout, lightning, puddle and snow events. A daily roll, at
 * world times divisible by 24000 or when Global.playersSkippingNight is true, may queue rain or
 * thunder through WeatherEventProbabilityCalculator. changedWeatherState() compares current values
 * with prev* copies, copies them forward and snaps stormTicks to stage bounds, while
 * updateStormData and updateDownpourData overwrite state from outside.
 */
package net.jaltevia.global;

import com.google.common.collect.Lists;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1267;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2488;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_5544;
import net.minecraft.class_5819;
import net.minecraft.class_6908;
import net.jaltevia.WeatherClassic;
import net.jaltevia.block.PuddleBlock;
import net.jaltevia.config.CustomTornadoConfig;
import net.jaltevia.config.ModConfig;
import net.jaltevia.entity.flying_fish.FlyingFishEntity;
import net.jaltevia.entity.waddler.WaddlerEntity;
import net.jaltevia.global.tools.TornadoReviver;
import net.jaltevia.global.tools.WeatherEventProbabilityCalculator;
import net.jaltevia.global.tools.WeatherExecutor;
import net.jaltevia.help.MutableTriplet;
import net.jaltevia.help.Utils;
import net.jaltevia.mixin.ServerWorldAccessor;
import net.jaltevia.networking.WCNetworkServer;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.registry.WCEntities;
import net.jaltevia.storm.TornadoEntity;
import net.jaltevia.storm.TornadoStats;
import net.jaltevia.storm.clusters.StormClusterPE;

public class Weather implements IGlobal {

    /**
     * All randomness, world time and the weather flags this class reacts to come from this world.
     */
    private final class_3218 world;

    // Whether rain is currently a downpour.
    private boolean prevDownpour = false;
    /**
     * Set only by updateDownpourStatusByDay and setDownpour; isDownpour() instead follows
     * downpourTransitionTicks, which lags this flag by up to 50 ticks.
     */
    private boolean downpour = false;

    /**
     * Last seen value of world.method_8419(); updateDownpourStatusByDay does its work only on
     * ticks where the two differ, so it acts once per change.
     */
    private boolean wasRaining;

    /**
     * Incremented once for each rising edge of method_8419() that did not start a downpour, not
     * once per day, and fed to WeatherEventProbabilityCalculator.shouldDownpour.
     */
    private int daysSinceDownpour = 0;

    /**
     * Set by setDownpour when it starts rain itself, so the rain edge that follows keeps the
     * downpour instead of rolling for it or counting days.
     */
    private boolean force = false; // Force downpour condition

    /**
     * Lags method_8546(): updateStormIntensity compares the two so that startStorm or endStorm
     * runs exactly once per transition.
     */
    private boolean currentStorm; // Whether the world is storming.

    /**
     * Incremented by the daily roll while method_8546() is false and reset by startStorm; queued
     * rain also resets it with 10% chance.
     */
    private int daysSinceStorm = 0; // Used to ramp up storm count.
    /**
     * Reset to 0 by updateDownpourStatusByDay on each rising edge of method_8419().
     */
    private int daysSinceRain = 0; // Used to ramp up rain count.
    // The number of ticks in a storm, used to calculate when to increase storm
    // intensity.
    private int stormTicks = 0;
    // Weather executor to execute weather events.
    private WeatherExecutor executor = null;

    // Transition ticks for severe storm and downpour.
    private short severeStormTransitionTicks = 0;
    /**
     * Copy taken in the last changedWeatherState call; while it differs from the live counter the
     * storm counts as transitioning and setSevereStorm refuses to act.
     */
    private short prevSevereStormTransitionTicks = 0;
    /**
     * Moves one step per tick toward 50 while downpour is set and toward 0 otherwise; any value
     * above 0 makes isDownpour() true.
     */
    private short downpourTransitionTicks = 0;
    /**
     * Copy taken in the last changedWeatherState call; a difference blocks setDownpour until the
     * next copy.
     */
    private short prevDownpourTransitionTicks = 0;

    /**
     * Previous isSevereStorm() value; on its false-to-true change, changedWeatherState extends the
     * rain time and rerolls the stage goal.
     */
    private boolean wasSevereStorm = false;

    /**
     * stormTicks must exceed this before severeStormTransitionTicks starts rising;
     * updateStormThreshold places it either above the range maximum (no severe storm) or at a
     * random fraction of it.
     */
    private int stormThreshold;
    /**
     * Once set, tickTornadoSpawning returns at its first check for the rest of the storm;
     * startStorm, endStorm and setSevereStorm(true, ...) clear it.
     */
    private boolean tornadoTokenUsed = false;

    /**
     * Each entry is updated every tick and removed once isDone() reports true; addTornadoReviver
     * replaces off-state entries that share an ID.
     */
    private List<TornadoReviver> revivers = new ArrayList<>();

    /**
     * Value from the last changedWeatherState call, used to detect a stage change and whether it
     * went down or up.
     */
    private byte prevStormStage = 0;
    /**
     * 0 to 3, recomputed each storming tick from stormTicks against stormStageProfile; the stage
     * numbers in the isStormStageN getters are this value plus 2.
     */
    private byte stormStage = 0;
    /**
     * The three values ascend and are stored as short by casting the sums computed in
     * updateStormStageProfile.
     */
    private short[] stormStageProfile = new short[3]; // storm stage 3 point, storm stage 4 point, storm stage 5 point
    /**
     * While set, stormTicks counts down instead of up, and Global.setClear is called once it
     * reaches 0; a tornado spawn can roll it, and endStorm and setSevereStorm(true, ...) clear it.
     */
    private boolean stormDying = false;

    /**
     * Non-null while stagnating: A holds stormTicks at the start and a duration, B a random
     * boolean, C the chance of breaking free at each 100-tick check; stormTicks does not rise
     * while it is set.
     */
    private MutableTriplet<Pair<Integer, Short>, Boolean, Float> stagnationData = null;

    /**
     * Set by startStorm and endStorm and cleared at the start of the next tick(), so it is visible
     * from the setting tick until the following one begins.
     */
    private boolean forceWeatherUpdates = false;
    /**
     * tickTornadoSpawning compares stageGoal + 1 with stormStage, so -1 lines up with stormStage
     * 0.
     */
    private byte stageGoal = 0; // -1 means stage 2 is for sure, 0 means 3, 1 means 4, 2 means 5
    /**
     * Rain time recorded when the storm turns severe, from addTimeToSevereStorm; increaseTicks
     * spreads the climb toward the goal over it.
     */
    private int totalRainTimeForStorm;
    /**
     * Share of totalRainTimeForStorm, in percent (20 to 59, or 60), held in reserve: once the
     * remaining rain time falls to that share, paced climbing stops.
     */
    private double stageGoalPercentageThreshold;
    /**
     * While set, a severe storm's stormTicks rise by one with probability
     * dumbStormIntensityIncChance per tick instead of being paced toward stageGoal.
     */
    private boolean usingDumbStormIntensity = false;
    /**
     * 0.1 to 0.3 normally and 0.5 in the 12% case in changedWeatherState; at 0.5 or more, the
     * reserve cap in increaseTicks rises from 6400 to 12800 ticks.
     */
    private float dumbStormIntensityIncChance;
    /**
     * Rolled from ModConfig.getApexOnlyChance; a dying storm then loses a tick every tick instead
     * of every other tick, and tornado intensity thresholds rise.
     */
    private boolean apexOnly = false;
    /**
     * Rolled from getCursedStormChance; while TornadoEntity.invalidForDemon is false it drives
     * demon tornado rolls with no rarity skip and periodic curses on players.
     */
    private boolean cursed = false;

    /**
     * When true, the next stage change seen by changedWeatherState leaves stormTicks as set
     * instead of snapping it to the profile; the flag is cleared once that change is handled.
     */
    private boolean manualStageAdjustment = false;

    /**
     * Seeds the edge-tracking flags from the world's current state so the first tick sees no false
     * transition, then rolls the threshold before the profile, because updateStormStageProfile
     * builds its bounds on stormThreshold.
     */
    public Weather(class_3218 world) {
        this.world = world;
        wasRaining = world.method_8419();
        currentStorm = world.method_8546();
        updateStormThreshold(false);
        updateStormStageProfile();
    }

    /**
     * Order matters: executor handling runs before the downpour edge check, which can drop a RAIN
     * executor, and storm intensity runs before the daily roll, because startStorm clears the
     * executor that the roll checks.
     */
    public void tick() {
        // Clearing here keeps the flag visible from the tick that set it until this point in the
        // next tick.
        if (forceWeatherUpdates) {
            forceWeatherUpdates = false;
        }
        if (!revivers.isEmpty()) {
            // The iterator's remove drops finished revivers during the same pass without breaking
            // the loop.
            Iterator<TornadoReviver> iterator = revivers.iterator();
            while (iterator.hasNext()) {
                TornadoReviver next = iterator.next();
                next.update();
                if (next.isDone()) {
                    iterator.remove();
                }
            }
        }
        if (executor != null) {
            // Rain that starts on its own drops an unfinished rain executor. The rest of this tick is
            // then skipped.
            if (world.method_8419() && !executor.isDone() && executor.getWeather() == WeatherExecutor.WeatherToExecute.RAIN) {
                executor = null;
                return;
            }
            executor.update();
            // A finished executor is replaced by a THUNDER run of 3600 to 8599 ticks when
            // shouldWorsen() is true, or cleared, which frees the daily roll to queue a new one.
            if (executor.isDone()) {
                executor = executor.shouldWorsen() ? new WeatherExecutor(world, WeatherExecutor.WeatherToExecute.THUNDER,
                        // 3600 ticks of thundering plus a random extra amount.
                        Optional.of(3600 + world.method_8409().method_43048(5000))) : null;
            }
        }

        // Runs before the fade counter update, so a downpour begun by this edge starts fading in
        // on the same tick.
        updateDownpourStatusByDay();
        if (downpour) {
            // Capped at 50 and floored at 0, so a full fade in or out takes 50 ticks.
            if (downpourTransitionTicks < 50) {
                downpourTransitionTicks++;
            }
        } else {
            if (downpourTransitionTicks > 0) {
                downpourTransitionTicks--;
            }
        }
        updateStormIntensity();
        // Passing true while players skip the night forces the daily roll whatever the world time
        // is.
        updateRainAndStormStatusByDay(Global.playersSkippingNight(world));

        // Runs every 50 ticks, but tickTornadoSpawning also needs the world time to be a multiple
        // of 1000, so attempts actually happen every 1000 ticks.
        if (world.method_8510() % 50L == 0L) {
            // Custom event types up to 3 tie custom tornadoes to non-severe weather; types above 3
            // are handled inside tickTornadoSpawning as replacements for regular tornadoes.
            if (CustomTornadoConfig.getSpawnPercent() > 0 && CustomTornadoConfig.getWeatherEventType() <= 3
                    && !isSevereStorm()) {
                switch (CustomTornadoConfig.getWeatherEventType()) {
                    // The default branch covers type 0 and any value below it.
                    default -> {
                        if (Global.wind.isGale() && !world.method_8419() && !world.method_8546()) {
                            tickTornadoSpawning(TornadoStats.Type.STAGEX.getByte(), 10, 4);
                        }
                    }
                    case 1 -> {
                        if (world.method_8419() && !world.method_8546() && !isDownpour()) {
                            tickTornadoSpawning(TornadoStats.Type.STAGEX.getByte(), 10, 4);
                        }
                    }
                    case 2 -> {
                        if (isDownpour() && !world.method_8546()) {
                            tickTornadoSpawning(TornadoStats.Type.STAGEX.getByte(), 10, 4);
                        }
                    }
                    case 3 -> {
                        // Type 3 needs method_8546() true at stormStage 0 without severity.
                        if (isStormStage2() && !isStormStage2Severe()) {
                            tickTornadoSpawning(TornadoStats.Type.STAGEX.getByte(), 10, 4);
                        }
                    }
                }
            }

            // Only one branch runs: a cursed storm rolls the type for stormStage 1 whatever its
            // severity, a severe storm rolls its current stage, and rain without method_8546()
            // rolls a waterspout on gusty wind.
            if (cursed && !TornadoEntity.invalidForDemon(world)) {
                tickTornadoSpawning(TornadoStats.Type.fromSevereStormStage((byte) 1), 12, 6);
            } else if (isSevereStorm()) {
                tickTornadoSpawning(TornadoStats.Type.fromSevereStormStage(stormStage), 12, 6);
            } else if (world.method_8419() && !world.method_8546() && Global.wind.gusty()) {
                tickTornadoSpawning(TornadoStats.Type.SPOUT.getByte(), 8, 1);
            }
        }
        // Puddles need a player to build around, so a world without players skips them.
        if (world.method_18456().isEmpty()) {
            return;
        }
        // With downpour set, one in four of every 40th tick tries, averaging one attempt per 160
        // ticks.
        if (downpour && world.method_8510() % 40L == 0L && world.method_8409().method_43048(4) == 0) {
            populateRainPuddles();
        }
    }

    /**
     * Keeps currentStorm and stormStage in step with method_8546() and moves stormTicks up (paced
     * or random) or down when dying. Every 100 ticks it rolls stagnation and may strike one player
     * with lightning, and every 200 ticks it fires stage-5 and curse effects.
     */
    private void updateStormIntensity() {
        // This decay also runs when method_8546() is false; endStorm zeroes stormTicks, so
        // severity fades out over up to 50 ticks after the storm ends.
        if (!shouldTransitionToSevereStorm() && severeStormTransitionTicks > 0) {
            severeStormTransitionTicks--;
        }
        // When method_8546() goes false, endStorm resets the storm state once; after that, only
        // stormStage is held at 0.
        if (!world.method_8546()) {
            if (currentStorm) {
                endStorm();
            } else if (stormStage > 0) {
                stormStage = 0;
            }
            return;
        }

        if (!currentStorm) {
            startStorm();
        }
        if (shouldTransitionToSevereStorm()) {
            if (severeStormTransitionTicks < 50) {
                severeStormTransitionTicks++;
            }
        }

        // Reaching stage 5 turns a custom tornado switch type of 1 back to 0 and forces a full
        // update.
        if (isStormStage5() && Global.getCustomTornadoSwitchType() == 1) {
            Global.setCustomTornadoSwitchType((byte) 0);
            WCNetworkServer.forceBigUpdate();
        }

        // Example: with profile {2750, 4212, 5980}, stormTicks 3000 gives 1, 4500 gives 2 and 6000
        // gives 3; a value equal to a bound stays in the lower stage.
        stormStage = (byte) (stormTicks > stormStageProfile[2] ? 3
                : (stormTicks > stormStageProfile[1] ? 2 : (stormTicks > stormStageProfile[0]) ? 1 : 0));

        // A dying storm winds its ticks back down until the weather clears.
        if (stormDying) {
            // With apexOnly the countdown runs every tick, otherwise on even world times; at 0,
            // Global.setClear is called each tick while stormTicks stays 0.
            if (stormTicks > 0) {
                if (apexOnly || world.method_8510() % 2L == 0L) {
                    stormTicks--;
                }
            } else {
                Global.setClear(world);
            }
        } else {
            // A stagnating storm holds stormTicks steady.
            if (!isStagnating()) {
                increaseTicks();
            }
        }

        // Every 100 ticks a stagnating storm breaks free with probability C (0.20 from stagnate, 1
        // after setSevereStorm or a stage change). Otherwise a severe storm starts stagnating with
        // 1.5% chance, or always once stormTicks exceeds class_3218.field_41751.method_35011().
        if (world.method_8510() % 100L == 0L) {
            if (isStagnating()) {
                if (world.method_8409().method_43057() < stagnationData.getC()) {
                    stagnationData = null;
                }
            } else {
                boolean beginStagnate = world.method_8409().method_43057() < 0.015F
                        || stormTicks > class_3218.field_41751.method_35011();
                if (!isSevereStorm()) {
                    beginStagnate = false;
                }
                if (beginStagnate) {
                    stagnate();
                }
            }

            // Only the first of up to three shuffled players who pass every check is struck, and
            // the break limits strikes to one per 100 ticks; each player passes the roll with 2%,
            // 4% or 8% chance, by stage.
            if (ModConfig.getSevereStormLightningStrikesPlayers()) {
                for (var player : getRandomPlayers(3)) {
                    if (player.method_59922().method_43057() > getSevereStormLightningAggressionForFloat()
                            || Utils.isTooHighFromGround(world, player.method_24515(), 3) || Utils.inInvalidMode(player)
                            || !world.method_8520(player.method_24515()) || player.method_5799()) {
                        continue;
                    }
                    var pos = player.method_24515();
                    int y = pos.method_10264();

                    // 30% of strikes shift 0 to 4 blocks in a random horizontal direction, half of
                    // those shift again, and the strike then goes one above the height method_8598
                    // returns; a strike more than 16 blocks above or below the player is dropped.
                    if (world.method_8409().method_43057() < 0.3) {
                        pos = pos.method_10079(Utils.randomHorizontal(world.field_9229),
                                world.method_8409().method_43048(5));
                        pos = world.method_8409().method_43056()
                                ? pos.method_10079(Utils.randomHorizontal(world.field_9229),
                                        world.method_8409().method_43048(5))
                                : pos;
                        y = world.method_8598(class_2902.class_2903.field_13197, pos).method_10264();
                        pos = new class_2338(pos.method_10263(), y + 1, pos.method_10260());
                    }
                    if (Math.abs(player.method_24515().method_10264() - y) > 16) {
                        continue;
                    }
                    var lightningEntity = class_1299.field_6112.method_5883(world,
                            class_3730.field_16459);
                    lightningEntity.method_29495(class_243.method_24955(pos));
                    lightningEntity.method_29498(false);
                    world.method_8649(lightningEntity);
                    break;
                }
            }

            // Nested in the 100-tick block, so this part runs every 200 ticks.
            if (world.method_8510() % 200L == 0L) {
                if (isStormStage5()) {
                    world.method_18456()
                            .forEach((p) -> WeatherClassic.WEATHER_ENCOUNTERED.trigger(p, getStormStage()));
                }
                // One chance in three every 200 ticks to curse one random player, skipped when
                // method_7325() is true for that player.
                if (cursed && world.field_9229.method_43048(3) == 0 && !TornadoEntity.invalidForDemon(world)) {
                    getRandomPlayers(1).forEach((p) -> {
                        if (!p.method_7325()) {
                            WeatherClassic.curseWithStormFury(p, true);
                        }
                    });
                }
            }
        }
    }

    /**
     * Chained config percentages: with stage-2 chance 20, stage-3-if-not-2 chance 50 and
     * stage-4-if-not-3 chance 50, the results are -1 at 20%, 0 at 40%, 1 at 20% and 2 at 20%.
     */
    public byte getRandomWeightedStormStageGoal() {
        if (world.method_8409().method_43057() < ModConfig.getStage2Chance() / 100F) {
            return -1; // stage 2
        } else {
            if (world.method_8409().method_43057() < ModConfig.getStage3ChanceIfNot2() / 100F) {
                return 0; // stage 3
            } else if (world.method_8409().method_43057() < ModConfig.getStage4ChanceIfNot3() / 100F) {
                return 1; // stage 4
            } else {
                return 2; // stage 5 or above
            }
        }
    }

    /**
     * A non-severe storm climbs one tick per tick. A severe storm, unless already in random mode,
     * paces stormTicks so that the goal is met before the remaining rain time falls to the
     * reserve. Meeting the goal or reaching the reserve switches to random mode until endStorm
     * clears it.
     */
    private void increaseTicks() {
        if (!isSevereStorm()) {
            stormTicks++;
            return;
        }
        if (usingDumbStormIntensity) {
            if (world.method_8409().method_43057() < dumbStormIntensityIncChance) {
                stormTicks++;
            }
            return;
        }

        int rainTimeLeft = getCurrentRainTime();
        int totalRainTime = totalRainTimeForStorm;
        int ticks = stormTicks;
        // Example: with profile {2750, 4212, 5980}, stageGoal 1 gives a target of 4512 and
        // stageGoal -1 gives 2650, just short of stage 3.
        int goalToReach = stageGoal < 0 ? stormStageProfile[0] - 100 : stormStageProfile[stageGoal] + 300;
        if (stormTicks >= goalToReach) {
            usingDumbStormIntensity = true;
            return;
        }

        double percentageThreshold = stageGoalPercentageThreshold;
        // Example: 12000 total rain ticks at a 30% threshold hold back 3600 ticks, capped at 6400
        // or 12800.
        int timeThreshold = (int) Math.ceil(totalRainTime * (percentageThreshold / 100));
        timeThreshold = Math.min(timeThreshold, dumbStormIntensityIncChance >= 0.5 ? 12800 : 6400);

        if (rainTimeLeft > timeThreshold) {
            int totalAllowedTicks = goalToReach - ticks;
            // Example: 10000 ticks left, a 3600 reserve, stormTicks 2000 and a target of 3800 give
            // 6400 / 1800 = 3, so one step every 3 + add ticks.
            int timeUntilThreshold = Math.max(1, rainTimeLeft - timeThreshold);

            // add slows the pace: goals 1 and 2 get 1 extra tick when stormThreshold is even, goal
            // 0 gets none, and goal -1 gets 7 when total rain exceeds 10000, else 4.
            byte add = (byte) (stageGoal > 0 ? (stormThreshold % 2 == 0 ? 1 : 0) : 0);

            if (stageGoal < 0) {
                add = (byte) (totalRainTime > 10000 ? 7 : 4);
            }

            int tickRate = Math.max(1, timeUntilThreshold / Math.max(1, totalAllowedTicks)) + add;

            int inc = 1;
            // Steps double when under 2000 ticks remain before the reserve but more than 1200
            // ticks of climb are still needed.
            if (timeUntilThreshold < 2000 && (totalAllowedTicks > 1200)) {
                inc = 2;
            }

            // Steps land only on world times divisible by tickRate, which keeps the rate steady
            // from tick to tick.
            if (world.method_8510() % tickRate == 0L) {
                stormTicks += inc;
            }
        } else {
            usingDumbStormIntensity = true;
        }
    }

    /**
     * With C at 0.20 per 100-tick check, an undisturbed stagnation ends after about five checks,
     * or 500 ticks, on average.
     */
    private void stagnate() {
        // Stagnation lasts between 200 and 899 ticks.
        short duration = (short) (200 + world.method_8409().method_43048(700));
        float breakFree = 0.20f;
        stagnationData = MutableTriplet.of(Pair.of(stormTicks, duration), world.method_8409().method_43056(), breakFree);
    }

    /**
     * Shuffles the list method_18456() returns and gives a subList view of its first size entries;
     * with no players or a size of 0 the result is empty.
     */
    public List<class_3222> getRandomPlayers(int size) {
        var newList = world.method_18456();
        Collections.shuffle(newList);
        return newList.subList(0, Math.min(newList.size(), size));
    }

    /**
     * Gates in order: a world time divisible by 1000, room for more tornadoes and an unused token;
     * then an intensity threshold for ordinary tornadoes, a rarity skip and the configured
     * frequency. Types 0 and below count as waterspouts and 5 and above as custom, as in
     * validBiomeOrRegion.
     */
    private void tickTornadoSpawning(byte type, int range, int minChunksDist) {
        if (world.method_8510() % 1000L != 0L || Global.maxTornadoesReached() || tornadoTokenUsed) {
            return;
        }
        boolean spout = type <= 0;
        boolean manualProb = type >= 5
                && CustomTornadoConfig.getWeatherEventType() <= 3;
        float intensity = getStormIntensity();
        boolean cursedAndSpawn = cursed && !TornadoEntity.invalidForDemon(world);
        if (!spout && !manualProb && !cursedAndSpawn) {
            // The threshold is 0.5 at severe stage 2, 1.05 at stage 5 (where intensity can reach
            // 3) and 0.25 otherwise; apexOnly adds 0.30, except that stage 5 uses 1.08.
            float intensityTH = (isStormStage2Severe()
                    ? 0.5f
                    : (isStormStage5() ? 1.05f
                            : 0.25f));
            if (apexOnly) {
                intensityTH += 0.30f;
                if (isStormStage5()) {
                    intensityTH = 1.08f;
                }
            }
            if (intensity < intensityTH) {
                return;
            }
        }

        // rarityInc is the chance of skipping this attempt; for example, a severe stage-2 storm
        // that is not dying skips 11% of the time.
        float rarityInc = isStormDying() ? (ModConfig.getAllowMultipleTornadoesSameStorm() ? .55f : .77f)
                : (manualProb ? 0.33f : (isStormStage2Severe() ? 0.11f : .22f));
        byte accurateStageGoal = (byte) (stageGoal + 1);
        // Below the goal stage the skip chance becomes 0.82, 0.90 or 0.95 for a gap of 1, 2, or 3
        // and more, and a stagnating storm never spawns.
        if (accurateStageGoal > stormStage && !manualProb) {
            rarityInc = .70f;
            if (accurateStageGoal > stormStage + 2) {
                rarityInc += .25;
            } else if (accurateStageGoal > stormStage + 1) {
                rarityInc += .20f;
            } else {
                rarityInc += .12f;
            }
            if (isStagnating()) {
                return;
            }
        }
        // Clamped to 0..1; cursed spawns bypass the rarity roll entirely.
        rarityInc = class_3532.method_15363(rarityInc, 0.0f, 1.0f);
        if (cursedAndSpawn) {
            rarityInc = 0;
        }
        if (world.method_8409().method_43057() < rarityInc) {
            return;
        }

        // The config value is compared directly with a 0..1 float, so 0.3 spawns on 30% of the
        // attempts that reach this point.
        float prob = (manualProb || (CustomTornadoConfig.getWeatherEventType() == 8 && isStage6()))
                ? CustomTornadoConfig.getSpawnPercent()
                : (spout ? ModConfig.getWaterspoutFrequency() : ModConfig.getTornadoFrequency());
        // With a tornado already active, waterspouts, custom types and the multiple-tornado
        // setting halve the chance; otherwise the token is spent, and no further tornado spawns
        // this storm.
        if (Global.tornadoActive()) {
            if (spout || manualProb || ModConfig.getAllowMultipleTornadoesSameStorm()) {
                prob *= .5d;
            } else {
                tornadoTokenUsed = true;
                return;
            }
        }

        if (world.method_8409().method_43057() < prob) {
            boolean replaceWithCustom = false;
            // Event types 4 to 8 can swap a regular tornado for the custom one at a matching
            // stage: 4 at severe stage 2, 5 at stage 3, 6 at stage 4 and 7 at stage 5, each with
            // getSpawnPercent chance, and 8 at stage 6 always.
            if (type < 5) {
                if (CustomTornadoConfig.getWeatherEventType() > 3
                        && CustomTornadoConfig.getSpawnPercent() > 0) {
                    switch (CustomTornadoConfig.getWeatherEventType()) {
                        case 4 -> {
                            if (isStormStage2Severe()) {
                                replaceWithCustom = world.method_8409()
                                        .method_43057() < CustomTornadoConfig.getSpawnPercent();
                            }
                        }
                        case 5 -> {
                            if (isStormStage3()) {
                                replaceWithCustom = world.method_8409()
                                        .method_43057() < CustomTornadoConfig.getSpawnPercent();
                            }
                        }
                        case 6 -> {
                            if (isStormStage4()) {
                                replaceWithCustom = world.method_8409()
                                        .method_43057() < CustomTornadoConfig.getSpawnPercent();
                            }
                        }
                        case 7 -> {
                            if (isStormStage5()) {
                                replaceWithCustom = world.method_8409()
                                        .method_43057() < CustomTornadoConfig.getSpawnPercent();
                            }
                        }
                        case 8 -> {
                            if (isStage6()) {
                                replaceWithCustom = true;
                            }
                        }
                    }
                }
            }
            boolean demon = false;
            // Demon spawns use type 1 and ignore the custom replacement.
            if (cursedAndSpawn) {
                type = 1;
                demon = true;
                replaceWithCustom = false;
            }
            // true lets a successful spawn roll stormDying and extend the rain time.
            trySpawnTornado(range, minChunksDist, replaceWithCustom
                    ? TornadoStats.Type.STAGEX.getByte()
                    : type, getRandomPlayers(4), true, demon);
        }
    }

    public boolean isStagnating() {
        return stagnationData != null;
    }

    /**
     * Spawns for one player without chance rolls: the custom type when its event-type condition (0
     * to 3) matches, otherwise a type picked from the current weather. Returns without spawning if
     * the player is missing, is not in class_1937.field_25179 or is not a class_3222, or if the
     * cap is reached.
     */
    public void forceTornado(UUID id) {
        class_1657 player = world.method_18470(id);
        if (player == null || player.method_37908().method_27983() != class_1937.field_25179
                || !(player instanceof class_3222)) {
            return;
        }
        List<class_3222> players = Lists.newArrayList((class_3222) player);
        if (Global.maxTornadoesReached()) {
            return;
        }
        // force the correct tornado disregarding chance
        boolean spawned = false;
        if (CustomTornadoConfig.getSpawnPercent() > 0
                && CustomTornadoConfig.getWeatherEventType() <= 3
                && !isSevereStorm()) {
            switch (CustomTornadoConfig.getWeatherEventType()) {
                case 1 -> {
                    if (world.method_8419() && !world.method_8546() && !isDownpour()) {
                        trySpawnTornado(10, 4, TornadoStats.Type.STAGEX.getByte(), players, false, false);
                        spawned = true;
                    }
                }
                case 2 -> {
                    if (isDownpour() && !world.method_8546()) {
                        trySpawnTornado(10, 4, TornadoStats.Type.STAGEX.getByte(), players, false, false);
                        spawned = true;
                    }
                }
                case 3 -> {
                    if (world.method_8546() && !isSevereStorm()) {
                        trySpawnTornado(10, 4, TornadoStats.Type.STAGEX.getByte(), players, false, false);
                        spawned = true;
                    }
                }
                default -> {
                    if (Global.wind.isGale() && !world.method_8419() && !world.method_8546()) {
                        trySpawnTornado(10, 4, TornadoStats.Type.STAGEX.getByte(), players, false, false);
                        spawned = true;
                    }
                }
            }
        }
        // spawned only records that a call was made; trySpawnTornado may still find no valid chunk
        // and spawn nothing.
        if (spawned) {
            return;
        }
        // Uses the same replacement table as tickTornadoSpawning; the fallbacks are a waterspout
        // in rain without method_8546() and STAGE2 otherwise, with no storm-stage effects.
        if (isSevereStorm()) {
            boolean replaceWithCustom = false;
            if (CustomTornadoConfig.getWeatherEventType() > 3
                    && CustomTornadoConfig.getSpawnPercent() > 0) {
                switch (CustomTornadoConfig.getWeatherEventType()) {
                    case 4 -> {
                        if (isStormStage2Severe()) {
                            replaceWithCustom = world.method_8409()
                                    .method_43057() < CustomTornadoConfig.getSpawnPercent();
                        }
                    }
                    case 5 -> {
                        if (isStormStage3()) {
                            replaceWithCustom = world.method_8409()
                                    .method_43057() < CustomTornadoConfig.getSpawnPercent();
                        }
                    }
                    case 6 -> {
                        if (isStormStage4()) {
                            replaceWithCustom = world.method_8409()
                                    .method_43057() < CustomTornadoConfig.getSpawnPercent();
                        }
                    }
                    case 7 -> {
                        if (isStormStage5()) {
                            replaceWithCustom = world.method_8409()
                                    .method_43057() < CustomTornadoConfig.getSpawnPercent();
                        }
                    }
                    case 8 -> {
                        if (isStage6()) {
                            replaceWithCustom = true;
                        }
                    }
                }
            }
            trySpawnTornado(10, 4, replaceWithCustom ? TornadoStats.Type.STAGEX.getByte()
                    : TornadoStats.Type.fromSevereStormStage(stormStage), players, false, false);
        } else if (world.method_8419() && !world.method_8546()) {
            trySpawnTornado(8, 1, TornadoStats.Type.SPOUT.getByte(), players, false, false);
        } else {
            trySpawnTornado(10, 4, TornadoStats.Type.STAGE2.getByte(), players, false, false);
        }

    }

    /**
     * Tries the players in order and spawns at most one tornado, returning true on the first
     * success and false if no player has a valid chunk. Candidates fill a square of 2 * range
     * chunks per side, from -range to range - 1, minus chunks closer than 16 * minChunksDist
     * blocks.
     */
    public boolean trySpawnTornado(int range, int minChunksDist, byte type, List<class_3222> list,
            boolean affectStormStage, boolean demon) {
        for (class_1657 player : list) {
            class_1923 cpos = player.method_31476();
            List<class_1923> validChunks = new ArrayList<>();
            for (int xx = cpos.field_9181 - range; xx < cpos.field_9181 + range; xx++) {
                for (int zz = cpos.field_9180 - range; zz < cpos.field_9180 + range; zz++) {
                    class_1923 c = new class_1923(xx, zz);
                    // Example: range 10 and minChunksDist 4 give 400 chunks, minus those whose
                    // start lies within 64 blocks of the player's chunk start.
                    if (Utils.distanceXZ(cpos.method_8323(),
                            c.method_8323()) < 16 * minChunksDist) {
                        continue;
                    }
                    // The height from method_8598 minus one is the block that validBiomeOrRegion
                    // checks.
                    int height = world.method_8598(class_2902.class_2903.field_13197,
                            c.method_33943(128))
                            .method_10264() - 1;
                    boolean valid = validBiomeOrRegion(type, c.method_33943(height));
                    if (valid) {
                        validChunks.add(c);
                    }
                }
            }
            if (validChunks.isEmpty()) {
                continue;
            }

            class_1923 chosen = validChunks
                    .get(world.method_8409().method_43048(validChunks.size()));
            int height = world
                    .method_8598(class_2902.class_2903.field_13197, chosen.method_33943(128))
                    .method_10264();
            class_2338 pos = chosen.method_33943(height);
            StormClusterPE boundCluster = null;
            // Non-demon spawns bind to the closest cluster without a tornado; the tornado moves to
            // that cluster, and STAGE2 is raised to STAGE3.
            if (!Global.activeClusters.isEmpty() && !demon) {
                StormClusterPE cluster = Global.getClosestClusterNoTornado(pos);
                if (cluster != null) {
                    boundCluster = cluster;
                    if (type == TornadoStats.Type.STAGE2.getByte()) {
                        type = TornadoStats.Type.STAGE3.getByte();
                    }

                }
            }
            TornadoEntity storm = new TornadoEntity(TornadoEntity.getEntityTypeFrom(type), world);
            Global.forceChunksForTornadoSpawn(world, storm, chosen);
            storm.method_5725(pos, 0.0f, 0.0f);
            // A demon request turns demonic only when the chosen type's stats allow demons; demon
            // spawns never have a bound cluster, so the else branch does nothing for them.
            if (storm.getStats().hasDemons && demon) {
                storm.asDemon();
            } else if (boundCluster != null) {
                storm.method_5725(boundCluster.getBlockPos(), 0.0f, 0.0f);
                storm.bindToCluster(boundCluster);
            }
            world.method_8649(storm);
            // With the default setting, 80% of spawns during a severe storm start it dying (65%
            // with multiple tornadoes allowed), and every such spawn adds 1200 to 3399 ticks
            // through buffStormTimeSlightly.
            if (affectStormStage && isSevereStorm()) {
                stormDying = world.method_8409().method_43057() < tornadoCauseStormToDieChance();
                buffStormTimeSlightly();
            }
            return true;
        }
        return false;
    }

    public float tornadoCauseStormToDieChance() {
        return ModConfig.getAllowMultipleTornadoesSameStorm() ? 0.65f : .80f;
    }

    /**
     * Ordinary tornado types pass anywhere. Waterspouts need field_10382 at the block; custom
     * types with a biome lock need a forest, a path containing plains, desert or badlands, the
     * field_36512 tag or windswept, or the water check, by lock type.
     */
    private boolean validBiomeOrRegion(byte tornado, class_2338 pos) {
        boolean spout = tornado <= 0;
        boolean customWithReq = tornado >= 5 && CustomTornadoConfig.getBiomeLockType() > 0;
        if (!spout && !customWithReq) {
            return true;
        }
        boolean water = world.method_8320(pos).method_27852(class_2246.field_10382);
        if (spout) {
            return water;
        }
        var biome = world.method_23753(pos);
        return switch (CustomTornadoConfig.getBiomeLockType()) {
            case 1 -> Utils.isBiomeForest(biome);
            // Matches a substring of the biome key's path, so any biome whose path contains the
            // word counts.
            case 2 -> biome.method_40230().get().method_29177().method_12832().contains("plains");
            case 3 -> biome.method_40230().get().method_29177().method_12832().contains("desert")
                    || biome.method_40230().get().method_29177().method_12832().contains("badlands");
            case 4 -> biome.method_40220(class_6908.field_36512)
                    || biome.method_40230().get().method_29177().method_12832().contains("windswept");
            case 5 -> water;
            default -> true;
        };
    }

    // Whether to make it rain or make it storm.
    private void updateRainAndStormStatusByDay(boolean force) {
        if (world.method_8510() % 24000L != 0L && !force) {
            return;
        }
        if (force) {
            Global.setGlobalForecastCooldown(0);
        }
        // Returns after the cooldown reset, so a forced run during a pending executor only zeroes
        // the cooldown.
        if (executor != null) {
            return;
        }
        boolean thunder = false;
        if (!world.method_8546()) {
            daysSinceStorm++;
            class_5819 r = world.method_8409();
            thunder = WeatherEventProbabilityCalculator.shouldStorm(world, r, daysSinceStorm,
                    false);
            if (thunder) {
                sendStorm(Optional.empty(), false);
            }
            // 3% per roll, outside difficulty class_1267.field_5801: a waddler may spawn near a
            // random player at y 50 or lower who is not in a wind area.
            if (world.method_8409().method_43057() < 0.03 && world.method_8407() != class_1267.field_5801) {
                for (var player : getRandomPlayers(3)) {
                    if (player.method_31478() <= 50 && !Wind.isOutsideInWindArea(player, world)) {
                        // Scans a 49 by 13 by 49 box for the first spot with a non-passable block
                        // below, two passable blocks, not seen by canSeeFair and outside wind
                        // areas; at most one waddler spawns per roll.
                        Iterator<class_2338> iterator = class_2338
                                .method_10097(
                                        player.method_24515().method_10069(24, 6, 24),
                                        player.method_24515().method_10069(-24, -6, -24))
                                .iterator();
                        boolean end = false;
                        while (iterator.hasNext()) {
                            class_2338 next = iterator.next();
                            if (Utils.canPassThrough(world, next.method_10074())
                                    || !Utils.canPassThrough(world, next)
                                    || !Utils.canPassThrough(world, next.method_10084())
                                    || Utils.canSeeFair(player, next)
                                    || Wind.isOutsideInWindArea(new class_243(next.method_10263() + 0.5,
                                            next.method_10264() + 0.5, next.method_10260() + 0.5), world)) {
                                continue;
                            }
                            var wad = new WaddlerEntity(WCEntities.WADDLER, world);
                            wad.method_5725(next, 0.0f, 0.0f);
                            world.method_8649(wad);
                            end = true;
                            break;
                        }
                        if (end) {
                            break;
                        }
                    }
                }
            }
        }
        // Rain is only rolled when thunder was not queued; queued rain may be worsened per
        // getRainWorsenChance, and 10% of queued rain also resets the storm counter.
        if (!thunder && !world.method_8419()) {
            daysSinceRain++;
            class_5819 r = world.method_8409();
            boolean rain = WeatherEventProbabilityCalculator.shouldRain(r, daysSinceRain);
            if (rain) {
                sendRain(r.method_43057() < ModConfig.getRainWorsenChance() / 100.0F);
                if (r.method_43057() < 0.10) {
                    daysSinceStorm = 0;
                }
            }
        }
    }

    public WeatherExecutor.WeatherToExecute getWeatherExecutor() {
        return executor != null ? executor.getWeather() : null;
    }

    /**
     * Severity follows the 0..50 fade counter, so it stays true while fading out after stormTicks
     * falls below the threshold.
     */
    public boolean isSevereStorm() {
        return severeStormTransitionTicks > 0;
    }

    /**
     * Compares with the copy made in the last changedWeatherState call.
     */
    public boolean isSevereStormTransitioning() {
        return prevSevereStormTransitionTicks != severeStormTransitionTicks;
    }

    private boolean shouldTransitionToSevereStorm() {
        return stormTicks > stormThreshold;
    }

    public int getStormTicks() {
        return stormTicks;
    }

    public int getStormThreshold() {
        return stormThreshold;
    }

    public int getDaysSinceStorm() {
        return daysSinceStorm;
    }

    public int getDaysSinceRain() {
        return daysSinceRain;
    }

    public boolean isStorming() {
        return currentStorm;
    }

    public byte getStormStage() {
        return stormStage;
    }

    /**
     * stormStage values 1, 2 and 3 stand for stages 3, 4 and 5; stage 5 also covers any higher
     * value.
     */
    public boolean isStormStage3() {
        return stormStage == 1;
    }

    public boolean isStormStage4() {
        return stormStage == 2;
    }

    public boolean isStormStage5() {
        return stormStage >= 3;
    }

    /**
     * stormStage is also 0 outside storms, so stage 2 additionally needs method_8546() true.
     */
    public boolean isStormStage2() {
        return stormStage <= 0 && world.method_8546();
    }

    public boolean isStormStage2Severe() {
        return stormStage <= 0 && world.method_8546() && isSevereStorm();
    }

    public boolean isGreaterStormStage() {
        return stormStage > 0;
    }

    public boolean isStormDying() {
        return stormDying;
    }

    public int getTotalRainTimeForStorm() {
        return totalRainTimeForStorm;
    }

    public boolean isUsingDumbStormIntensity() {
        return usingDumbStormIntensity;
    }

    public double getStormStageGoalPercentageThreshold() {
        return stageGoalPercentageThreshold;
    }

    public boolean isApexOnlyOn() {
        return apexOnly;
    }

    public boolean isCursedStorm() {
        return cursed;
    }

    /**
     * Progress through the current band: severe stage 2 measures from the threshold to the first
     * bound, stages 3 and 4 between their bounds, stage 5 as stormTicks over the last bound
     * (capped at 3 instead of 1), and other weather as stormTicks over the threshold.
     */
    public float getStormIntensity() {
        float total;
        float ticks;
        if (isSevereStorm() && world.method_8546()) {
            if (isStormStage2Severe()) {
                // Example: threshold 1000, first bound 2500 and stormTicks 1600 give 600 / 1500 =
                // 0.4.
                total = (stormStageProfile[stormStage] - stormThreshold);
                ticks = (stormTicks - stormThreshold);
            } else if (isStormStage5()) {
                // Example: last bound 4500 and stormTicks 5700 give 1.27, above the 1.1 that
                // isStage6 needs.
                total = (stormStageProfile[2]);
                ticks = (stormTicks);
            } else {
                // Example: bounds 2500 and 4000 with stormTicks 3700 give 1200 / 1500 = 0.8.
                total = (stormStageProfile[stormStage] - stormStageProfile[stormStage - 1]);
                ticks = (stormTicks - stormStageProfile[stormStage - 1]);
            }
        } else {
            total = (stormThreshold);
            ticks = (stormTicks);
        }
        return class_3532.method_15363(ticks / total, 0.0f, isStormStage5() ? 3f : 1f);
    }

    // helper methods
    private void endStorm() {
        Global.setClear(world);
        currentStorm = false;
        stormTicks = 0;
        tornadoTokenUsed = false;
        stormStage = 0;
        stormDying = false;
        stagnationData = null;
        updateStormThreshold(false);
        updateStormStageProfile();
        forceWeatherUpdates = true;
        totalRainTimeForStorm = 0;
        usingDumbStormIntensity = false;
        WCNetworkServer.forceBigUpdate();
    }

    // helper methods
    private void startStorm() {
        currentStorm = true;
        daysSinceStorm = 0;
        tornadoTokenUsed = false;
        if (executor != null) {
            executor = null;
        }
        forceWeatherUpdates = true;
        WCNetworkServer.forceBigUpdate();
    }

    /**
     * Without force, a failed getSevereStormChance roll sets the threshold 100 above the maximum;
     * setSevereStorm treats any threshold at or above the maximum as this case and rerolls with
     * force. Otherwise the threshold lies at 3% to 35% of the maximum plus getMaxTornadoLoadDist.
     */
    public void updateStormThreshold(boolean force) {
        var max = class_3218.field_41751.method_35011();
        if (world.method_8409().method_43057() > ModConfig.getSevereStormChance() / 100F && !force) {
            stormThreshold = max + 100;
            return;
        }
        float minStage15Percent = .03f;
        float maxStage15Percent = .35f;
        float stage15Percent = minStage15Percent
                + (maxStage15Percent - minStage15Percent) * world.field_9229.method_43057();
        // Example: a maximum of 12000 and a roll of 0.5 give 0.19 * 12000 = 2280 before the config
        // offset is added.
        int val = (int) ((max) * stage15Percent);
        val = Math.max(0, val);
        stormThreshold = val + ModConfig.getMaxTornadoLoadDist();
    }

    /**
     * Places three bounds above stormThreshold using shares of a 5000-tick span. Example:
     * threshold 1000 with every roll at 0.5 gives shares 0.35, 0.2925 and 0.354 and bounds 2750,
     * 4212 and 5980. The stage-4 share depends on the stage-3 share, not on the stage-2 remainder.
     */
    private void updateStormStageProfile() {
        int total = 5000;
        var threshold = stormThreshold;
        var rand = world.field_9229;
        // Calculate stage 2 percentage (30% to 40% of total)
        float minStage2Percent = 0.30f;
        float maxStage2Percent = 0.40f;
        float stage2Percent = minStage2Percent + (maxStage2Percent - minStage2Percent) * rand.method_43057();

        // Calculate stage 3 percentage (30% to 60% of remaining after stage 2)
        float minStage3Percent = 0.30f * (1.0f - stage2Percent);
        float maxStage3Percent = 0.60f * (1.0f - stage2Percent);
        float stage3Percent = minStage3Percent + (maxStage3Percent - minStage3Percent) * rand.method_43057();

        // Calculate stage 4 percentage (30% to 70% of remaining after stage 3)
        float minStage4Percent = 0.30f * (1.0f - stage3Percent);
        float maxStage4Percent = 0.70f * (1.0f - stage3Percent);
        float stage4Percent = minStage4Percent + (maxStage4Percent - minStage4Percent) * rand.method_43057();

        // Calculate stage boundaries
        short stage3Limit = (short) (threshold + (total * stage2Percent));
        short stage4Limit = (short) (stage3Limit + (total * stage3Percent));
        short stage5Limit = (short) (stage4Limit + (total * stage4Percent));

        // Store the stage profile
        stormStageProfile[0] = stage3Limit;
        stormStageProfile[1] = stage4Limit;
        stormStageProfile[2] = stage5Limit;

        // Each new profile also rerolls the stage goal, pacing threshold (20 to 59), random climb
        // chance, apexOnly (config chance) and the curse.
        stageGoal = getRandomWeightedStormStageGoal();
        var minDumbInc = 0.1f;
        var maxDumbInc = 0.3f;
        this.stageGoalPercentageThreshold = 20 + world.method_8409().method_43048(40);
        this.dumbStormIntensityIncChance = minDumbInc + (maxDumbInc - minDumbInc) * rand.method_43057();
        this.apexOnly = world.method_8409().method_43057() < ModConfig.getApexOnlyChance() / 100F;
        this.cursed = curseNextStorm();
    }

    private boolean curseNextStorm() {
        return world.method_8409().method_43057() < ModConfig.getCursedStormChance() / 100F;
    }

    // storm stage 3 point, storm stage 4 point, storm stage finish
    public short[] getStormStageProfile() {
        // The array itself is returned, so callers share it and any change they make alters this
        // state.
        return stormStageProfile;
    }

    public byte getCurrentStageGoal() {
        return stageGoal;
    }

    /**
     * Does nothing while method_8546() is true. An existing executor blocks the call unless
     * forceStorm is set and the executor is an unfinished RAIN run, which is then replaced.
     * currentStorm is cleared so that startStorm runs when the thunder begins.
     */
    public void sendStorm(Optional<Integer> time, boolean forceStorm) {
        if (world.method_8546()) {
            return;
        }
        if (executor != null) {
            if (!forceStorm || executor.isDone() || executor.getWeather() == WeatherExecutor.WeatherToExecute.THUNDER) {
                return;
            }
        }
        currentStorm = false;
        executor = new WeatherExecutor(world, WeatherExecutor.WeatherToExecute.THUNDER,
                time);
    }

    /**
     * Only queues when no executor is pending and method_8419() is false; when worsen is true, the
     * executor returned by worsen() replaces the plain one.
     */
    private void sendRain(boolean worsen) {
        if (executor != null || world.method_8419()) {
            return;
        }
        executor = new WeatherExecutor(world, WeatherExecutor.WeatherToExecute.RAIN,
                Optional.empty());
        if (worsen) {
            executor = executor.worsen();
        }
    }

    // Whether to make it downpour.
    private void updateDownpourStatusByDay() {
        if (world.method_8419() == wasRaining) {
            return;
        }
        if (world.method_8419()) {
            daysSinceRain = 0;
            if (executor != null && executor.getWeather() == WeatherExecutor.WeatherToExecute.RAIN) {
                executor = null;
            }
        }
        if (force) {
            daysSinceDownpour = 0;
            wasRaining = world.method_8419();
            force = false;
            return;
        }
        // A downpour survives a rising edge and ends on the next falling edge; both paths reset
        // the counter.
        if (downpour) {
            if (world.method_8419()) {
                daysSinceDownpour = 0;
            } else {
                daysSinceDownpour = 0;
                downpour = false;
            }
        } else {
            if (world.method_8419()) {
                daysSinceDownpour++;
                class_5819 r = world.method_8409();
                boolean startDownpour = WeatherEventProbabilityCalculator.shouldDownpour(r, daysSinceDownpour);

                if (startDownpour) {
                    daysSinceDownpour = 0;
                    // A successful roll resets the counter even when downpours are disabled in the
                    // config.
                    if (ModConfig.getEnableDownpour()) {
                        downpour = true;
                    }
                }
            }
        }
        wasRaining = world.method_8419();
        WCNetworkServer.forceBigUpdate();
    }

    /**
     * Picks a random player and one random chunk from the 4 by 4 block around the player's chunk
     * (offsets -2 to 1, without the player's own), kept only if method_8393 accepts it. With 32.1%
     * chance it adds the player's own chunk, then adds puddles and snow in each.
     */
    private void populateRainPuddles() {
        if (world.method_18456().isEmpty()) {
            return;
        }
        var player = world.method_18456().get(world.method_8409().method_43048(world.method_18456().size()));
        class_1923 cpos = player.method_31476();
        List<class_1923> surroundingChunks = new ArrayList<>();
        // The loop stops at cpos + 1, so the square leans toward negative coordinates and holds 15
        // other chunks.
        for (int xx = cpos.field_9181 - 2; xx < cpos.field_9181 + 2; xx++) {
            for (int zz = cpos.field_9180 - 2; zz < cpos.field_9180 + 2; zz++) {
                class_1923 c = new class_1923(xx, zz);
                if (!c.equals(cpos)) {
                    surroundingChunks.add(c);
                }
            }
        }
        List<class_1923> chosenChunks = new ArrayList<>();
        if (!surroundingChunks.isEmpty()) {
            class_1923 chosen = surroundingChunks.remove(world.method_8409().method_43048(surroundingChunks.size()));
            if (world.method_8393(chosen.field_9181,
                    chosen.field_9180)) {
                chosenChunks.add(chosen);
            }
        }
        if (world.method_8409().method_43057() < 0.321) {
            chosenChunks.add(cpos);
        }
        for (class_1923 c : chosenChunks) {
            populatePuddlesOrSnow(player, c, 2);
        }
    }

    // Adds puddles, or snow layers where snow already lies.
    private void populatePuddlesOrSnow(class_1657 player, class_1923 cpos, int addCount) {
        var puddle = WCBlocks.PUDDLE.method_9564();
        class_2791 chunk = world.method_8497(cpos.field_9181, cpos.field_9180);
        List<class_2338> viablePositions = new ArrayList<>();
        List<class_2338> viableSnowPositions = new ArrayList<>();
        int startX = cpos.method_8326();
        int startZ = cpos.method_8328();
        int totalBlocks = 0;
        int puddles = 0;
        int inc = world.method_8409().method_43048(2) == 0 ? 3 : 2;
        class_2338.class_2339 mutable = cpos.method_8323().method_25503();
        for (int xx = 0; xx < 16 && xx <= 16; xx += inc) {
            for (int zz = 0; zz < 16 && zz <= 16; zz += inc) {
                int x = startX + xx;
                int z = startZ + zz;
                // y is the height from method_12005 plus one, the cell that is checked and later
                // filled.
                int y = chunk.method_12005(class_2902.class_2903.field_13197, x, z) + 1;
                mutable.method_10103(x, y, z);
                boolean snow = Utils.hasSnow(world, mutable);
                if (snow) {
                    class_2680 st = world.method_8320(mutable);
                    if (st.method_26204() instanceof class_2488
                            && st.method_11654(class_2488.field_11518) < 7) {
                        totalBlocks++;
                        viableSnowPositions.add(mutable.method_10062());
                    }
                } else {
                    class_2248 aboveBlock = world.method_8320(mutable).method_26204();
                    boolean replaceableRisk = PuddleBlock.replaceableBlocks.contains(aboveBlock);
                    boolean erode = aboveBlock.method_9564().method_26164(class_3481.field_20341);
                    // A column qualifies if a puddle can be placed there, or the block there is in
                    // replaceableBlocks or tagged class_3481.field_20341; method_8520 must also
                    // hold and PuddleBlock.validBelow must accept the block beneath.
                    if ((puddle.method_26184(world, mutable) || replaceableRisk
                            || erode)
                            && world.method_8520(mutable) && PuddleBlock.validBelow(world,
                                    world.method_8320(mutable.method_10074()), mutable.method_10074())) {
                        totalBlocks++;
                        viablePositions.add(mutable.method_10062());
                    } else {
                        // Columns whose lower block is already a puddle count toward the limit of
                        // 16, which ends the whole call.
                        if (world.method_8320(mutable.method_10074()).method_26204() == puddle.method_26204()) {
                            puddles++;
                            if (puddles > 16) {
                                return;
                            }
                        }
                    }
                }
            }
        }
        if (totalBlocks <= 0) {
            return;
        }

        // Each spot is removed from the list when used, so no spot gets two layers in one call;
        // layers are capped at 8.
        for (int i = 0; i < addCount + 2; i++) {
            if (viableSnowPositions.isEmpty()) {
                break;
            }
            class_2338 pos = viableSnowPositions
                    .remove(world.method_8409().method_43048(viableSnowPositions.size()));
            var state = world.method_8320(pos);
            int layers = state.method_11654(class_2488.field_11518);
            world.method_8501(pos, state.method_11657(class_2488.field_11518, Math.min(8, layers + 1)));
        }

        for (int i = 0; i < addCount; i++) {
            if (viablePositions.isEmpty()) {
                break;
            }
            class_2338 pos = viablePositions.remove(world.method_8409().method_43048(viablePositions.size()));
            var pState = world.method_8320(pos);
            boolean replace = PuddleBlock.replaceableBlocks.contains(pState.method_26204())
                    || pState.method_26204() instanceof class_5544;
            boolean erode = pState.method_26164(class_3481.field_20341);
            // Replaceable or class_5544 blocks are passed to class_2248.method_9497 before the
            // puddle goes in. An eroding block is set to field_10124 instead, and a field_10362
            // below it becomes field_37576 with 40% chance.
            if (replace) {
                class_2248.method_9497(pState, world, pos);
            } else if (erode) {
                world.method_8501(pos, class_2246.field_10124.method_9564());
                if (world.method_8320(pos.method_10074()).method_27852(class_2246.field_10362)
                        && world.field_9229.method_43057() < 0.40) {
                    world.method_8501(pos.method_10074(), class_2246.field_37576.method_9564());
                }
                // After one erosion, no further puddles are placed in this chunk.
                break;
            }

            var pc = puddle;
            // FLOOD_DIST 1 is set on 20% of puddles during severe storms and 5% otherwise.
            if (world.method_8409().method_43057() < (isSevereStorm() ? 0.20f : 0.05)) {
                pc = pc.method_11657(PuddleBlock.FLOOD_DIST, 1);
            }
            world.method_8652(pos, pc, 2);
            world.method_64310(pos, pc.method_26204(), 5);

            var spawn = world.method_64395()
                    .method_8355(class_1928.field_19390);
            // With getTerrariaReference on, game rule field_19390 true and a 3% roll, a flying
            // fish spawns with 30 particles if fewer than 3 exist within 16 blocks and
            // method_18459 finds no player in that radius.
            if (ModConfig.getTerrariaReference() && world.field_9229.method_43057() < 0.03
                    && spawn) {
                final double radius = 16;
                boolean clearEnoughOfFish = world
                        .method_8333(null, new class_238(pos)
                                .method_1014(radius),
                                p -> p.method_5864() == WCEntities.FLYING_FISH)
                        .size() < 3;
                boolean noPlayer = world
                        .method_18459(pos.method_10263(), pos.method_10264(), pos.method_10260(), radius,
                                false) == null;
                if (clearEnoughOfFish && noPlayer) {
                    var fish = new FlyingFishEntity(WCEntities.FLYING_FISH, world);
                    fish.method_5725(pos, 0f, 0f);
                    world.method_8649(fish);
                    for (int f = 0; f < 30; f++) {
                        world.method_65096(
                                world.field_9229.method_43057() < 0.40f
                                        ? class_2398.field_11241
                                        : class_2398.field_11202,
                                pos.method_10263() + world.field_9229.method_43057(),
                                pos.method_10264() + world.field_9229.method_43057(),
                                pos.method_10260() + world.field_9229.method_43057(), 0,
                                0.0, 0.0, 0.0, 0.0);
                    }
                }
            }
        }
    }

    /**
     * True throughout the fade, so downpour effects last up to 50 ticks after the flag clears.
     */
    public boolean isDownpour() {
        return downpourTransitionTicks > 0;
    }

    public int getDaysSinceDownpour() {
        return daysSinceDownpour;
    }

    public boolean isDownpourTransitioning() {
        return prevDownpourTransitionTicks != downpourTransitionTicks;
    }

    /**
     * Sets severity directly; 0 ends it, any positive value makes isSevereStorm true, and the
     * counter then moves one step per tick toward 50 or 0.
     */
    public void forceStormTransitionTicks(short ticks) {
        severeStormTransitionTicks = ticks;
    }

    /**
     * Refused mid-transition. Turning severe forces thunder if needed, rerolls a no-severe
     * threshold with force, ends dying and stagnation, and sets stormTicks 100 past the requested
     * stage's bound, with stage 2 or any other value using the threshold. Turning it off only
     * zeroes stormTicks, and severity then fades.
     */
    public void setSevereStorm(boolean severe, byte stage) {
        if (isSevereStormTransitioning()) {
            return;
        }
        if (severe && !world.method_8546()) {
            Global.setThundering(world);
            if (stage > 2) {
                usingDumbStormIntensity = true;
            }
        }
        if (!severe) {
            stormTicks = 0;
        } else {
            stormDying = false;
            tornadoTokenUsed = false;
            if (stormThreshold >= class_3218.field_41751.method_35011()) {
                updateStormThreshold(true);
                updateStormStageProfile();
            }
            if (stagnationData != null) {
                stagnationData.updateC(1f);
            }
            // A storm that is already severe switches to random climbing instead of pacing toward
            // the old goal.
            if (isSevereStorm()) {
                usingDumbStormIntensity = true;
            }
            switch (stage) {
                case 3 -> {
                    stormTicks = stormStageProfile[0] + 100;
                }
                case 4 -> {
                    stormTicks = stormStageProfile[1] + 100;
                }
                case 5 -> {
                    stormTicks = stormStageProfile[2] + 100;
                }
                default -> {
                    stormTicks = stormThreshold + 100;
                }
            }
            // Stage numbers are stormStage + 2; when they match, no stage change follows,
            // otherwise the flag stops changedWeatherState from snapping the new stormTicks.
            manualStageAdjustment = stage != stormStage + 2;
        }
        WCNetworkServer.sendWeatherStatusPacket(world);
    }

    /**
     * On sets stormTicks 1200 past the stage-5 bound, which pushes intensity above 1.1 for any
     * bound below 12000; off puts it back 100 past the bound.
     */
    public void toggleIllusoryStage6(boolean on) {
        if (on) {
            stormTicks = stormStageProfile[2] + 1200;
        } else {
            stormTicks = stormStageProfile[2] + 100;
        }
        WCNetworkServer.sendStormIntensityPacket(world);
    }

    /**
     * Refused mid-fade. Turning on without method_8419() starts rain and sets force, so the
     * resulting rain edge keeps the downpour.
     */
    public void setDownpour(boolean on) {
        if (isDownpourTransitioning()) {
            return;
        }
        if (on && !world.method_8419()) {
            Global.setRaining(world);
            force = true;
        }
        downpour = on;
        if (on) {
            daysSinceDownpour = 0;
        }
        WCNetworkServer.sendWeatherStatusPacket(world);
    }

    /**
     * setDownpour zeroes daysSinceDownpour when turning on, so the given counters are written
     * after it; they are written even when setDownpour refuses to act.
     */
    public void updateDownpourData(boolean downpour, int daysDP, int daysR) {
        setDownpour(downpour);
        daysSinceDownpour = daysDP;
        daysSinceRain = daysR;
    }

    /**
     * Overwrites the storm state and, when non-null, takes over the given profile array itself.
     * manualStageAdjustment is set so that the next stage change keeps the restored stormTicks. A
     * given executor type is restarted with a new random bound.
     */
    public void updateStormData(boolean storming, int days, int ticks, WeatherExecutor.WeatherToExecute exec,
            short[] profile, int threshold, byte stageG, boolean dying,
            int totalRainTime, double stageGoalPercentThreshold, boolean dumbIntensity, boolean apexOnly,
            boolean cursed, int skippedStorms) {
        manualStageAdjustment = true;
        currentStorm = storming;
        daysSinceStorm = days;
        stormTicks = ticks;
        stormThreshold = threshold;
        stormDying = dying;
        stageGoal = stageG;
        totalRainTimeForStorm = totalRainTime;
        stageGoalPercentageThreshold = stageGoalPercentThreshold;
        usingDumbStormIntensity = dumbIntensity;
        this.apexOnly = apexOnly;
        this.cursed = cursed;
        if (exec != null) {
            // A restored executor gets a fresh random bound from 1 to 9000 ticks (WeatherExecutor draws below it).
            executor = new WeatherExecutor(world, exec, Optional.of(1 + world.method_8409().method_43048(9000)));
        }
        if (profile != null) {
            stormStageProfile = profile;
        }
    }

    /**
     * Computes the result first, then copies each current value into its prev field, so a second
     * call in the same tick returns false unless forceWeatherUpdates is set. On becoming severe it
     * extends the rain time and rerolls stageGoal; on a stage change it ends stagnation and,
     * unless the change was manual, snaps stormTicks 100 inside the new stage.
     */
    public boolean changedWeatherState() {
        boolean changed = prevDownpour != downpour || wasSevereStorm != isSevereStorm()
                || isSevereStormTransitioning()
                || isDownpourTransitioning() || prevStormStage != stormStage || forceWeatherUpdates();
        if (prevDownpour != downpour) {
            this.prevDownpour = downpour;
        }
        if (prevDownpourTransitionTicks != downpourTransitionTicks) {
            prevDownpourTransitionTicks = downpourTransitionTicks;
            if (downpourTransitionTicks == 50 || downpourTransitionTicks == 0) {
                WCNetworkServer.forceBigUpdate();
            }
        }
        if (prevSevereStormTransitionTicks != severeStormTransitionTicks) {
            prevSevereStormTransitionTicks = severeStormTransitionTicks;
        }
        if (wasSevereStorm != isSevereStorm()) {
            wasSevereStorm = isSevereStorm();
            WCNetworkServer.forceBigUpdate();
            if (wasSevereStorm) {
                totalRainTimeForStorm = addTimeToSevereStorm();
                int total = totalRainTimeForStorm;
                byte goal = stageGoal;
                byte initGoal = stageGoal;
                float forceHighStageChance = ModConfig.getForceHighStageChanceIfLong() / 100f;
                // Long storms raise low goals: over 14000 ticks, goals -1 and 0 become 1 (60%) or
                // 2 with the config chance; over 12000 that chance is 0.15 lower and 1 takes 70%.
                // Over 10000, only goal -1 can rise, mostly to 0. Under 9000, goal 2 falls to -1
                // or 0 with 80% chance.
                if (total > 14000) {
                    if (goal < 1) {
                        if (world.method_8409().method_43057() < forceHighStageChance) {
                            goal = (byte) (world.method_8409().method_43057() < 0.60 ? 1 : 2);
                        }
                    }
                } else if (total > 12000) {
                    if (goal < 1) {
                        if (world.method_8409().method_43057() < forceHighStageChance - .15f) {
                            goal = (byte) (world.method_8409().method_43057() < 0.70 ? 1 : 2);
                        }
                    }
                } else if (total > 10000) {
                    if (goal < 0) {
                        if (world.method_8409().method_43057() < forceHighStageChance) {
                            goal = (byte) (world.method_8409().method_43057() < 0.15 ? 1 : 0);
                        }
                    }
                } else if (total < 9000) {
                    if (goal > 1) {
                        if (world.method_8409().method_43057() < .8) {
                            goal = (byte) (world.method_8409().method_43056() ? -1 : 0);
                        }
                    }
                }
                // A stage-2 goal has a 10% chance of being restored after any rise.
                if (initGoal < 0) {
                    if (world.method_8409().method_43057() < .10) {
                        goal = initGoal;
                    }
                }
                this.stageGoal = goal;
                // 12% of stage-2 goals switch to a 0.5 random climb chance and a 60% reserve.
                if (world.method_8409().method_43057() < 0.12 && this.stageGoal < 0) {
                    this.dumbStormIntensityIncChance = .5f;
                    this.stageGoalPercentageThreshold = 60;
                }
            }
        }
        if (prevStormStage != stormStage) {
            WCNetworkServer.forceBigUpdate();
            boolean downwards = prevStormStage > stormStage;
            prevStormStage = stormStage;
            if (stagnationData != null) {
                stagnationData.updateC(1f);
            }
            // Example: a rise from 0 to 1 with first bound 2750 sets stormTicks to 2850, while a
            // drop into stage 1 sets it 100 below the second bound; a change to 0 is left alone.
            if (!manualStageAdjustment) {
                switch (stormStage) {
                    case 1 -> {
                        if (downwards) {
                            stormTicks = stormStageProfile[1] - 100;
                        } else {
                            stormTicks = stormStageProfile[0] + 100;
                        }
                    }
                    case 2 -> {
                        if (downwards) {
                            stormTicks = stormStageProfile[2] - 100;
                        } else {
                            stormTicks = stormStageProfile[1] + 100;
                        }
                    }
                    case 3 -> stormTicks = stormStageProfile[2] + 100;
                }
            }
            manualStageAdjustment = false;
        }
        return changed;
    }

    /**
     * If the value method_145 reads is below 6400, adds 1200 plus up to 6799 (up to 7999 with 25%
     * chance), then writes the total through both setters and returns it. Example: 3000 becomes
     * 4200 to 11199.
     */
    private int addTimeToSevereStorm() {
        int currentTime = ((ServerWorldAccessor) world).getWorldProperties().method_145();
        if (currentTime < 6400) {
            int boost = world.method_8409().method_43057() < 0.25 ? 8000 : 6800;
            currentTime += (1200 + world.method_8409().method_43048(boost));
        }
        ((ServerWorldAccessor) world).getWorldProperties().method_173(currentTime);
        ((ServerWorldAccessor) world).getWorldProperties()
                .method_164(currentTime);
        return currentTime;
    }

    /**
     * Adds 1200 to 3399 to the same value, without the 6400 check.
     */
    private void buffStormTimeSlightly() {
        int currentTime = ((ServerWorldAccessor) world).getWorldProperties().method_145();
        currentTime += (1200 + world.method_8409().method_43048(2200));
        ((ServerWorldAccessor) world).getWorldProperties().method_173(currentTime);
        ((ServerWorldAccessor) world).getWorldProperties()
                .method_164(currentTime);
    }

    public boolean forceWeatherUpdates() {
        return forceWeatherUpdates;
    }

    /**
     * 0 when method_8546() is false, otherwise the method_190 value, which increaseTicks treats as
     * the remaining rain time.
     */
    public int getCurrentRainTime() {
        if (!world.method_8546()) {
            return 0;
        }
        return ((ServerWorldAccessor) world).getWorldProperties().method_190();
    }

    @Override
    public class_1937 getWorld() {
        return world;
    }

    public static float downpourMovementSpeedMultiplier(boolean slowedInBlizzard) {

        // Blizzard slowing halves the speed; a plain downpour takes a quarter off.
        return slowedInBlizzard ? 0.5f : 0.75f;
    }

    public short getSevereStormTransitionTicks() {
        return severeStormTransitionTicks;
    }

    public short getDownpourTransitionTicks() {
        return downpourTransitionTicks;
    }

    /**
     * Off-state revivers replace each entry whose ID matches by ==, then are appended; on-state
     * revivers are appended unless contains() already finds them.
     */
    public void addTornadoReviver(TornadoReviver reviver) {
        if (!reviver.isOn()) {
            List<TornadoReviver> replace = new ArrayList<>();
            for (TornadoReviver r : revivers) {
                if (r.getID() == reviver.getID()) {
                    replace.add(r);
                }
            }
            replace.forEach(r -> revivers.remove(r));
            revivers.add(reviver);
        } else if (!revivers.contains(reviver)) {
            revivers.add(reviver);
        }
    }

    /**
     * Returns the live list, so changes by callers affect the per-tick updates.
     */
    public List<TornadoReviver> getRevivers() {
        return revivers;
    }

    /**
     * Reads the shared Global.weather instance rather than this one: 80 at stormStage 3, 120 at 2
     * and 180 otherwise.
     */
    public static int getSevereStormLightningAggressionForInt() {
        return Global.weather.stormStage == 3 ? 80
                : (Global.weather.stormStage == 2 ? 120 : 180);
    }

    public static float getSevereStormLightningAggressionForFloat() {
        // Used as each player's strike chance in the lightning block of updateStormIntensity.
        return Global.weather.stormStage == 3 ? .08f : (Global.weather.stormStage == 2 ? .04f : 0.02f);
    }

    /**
     * Higher stages give lower values; stage 0 and anything else not listed give 90000.
     */
    public static int getLightningStrikeChanceForStage() {
        return switch (Global.weather.stormStage) {
            case 1 -> 70000;
            case 2 -> 50000;
            case 3 -> 30000;
            default -> 90000;
        };
    }

    public boolean isStage6() {
        // Stage 6 is stage 5 with intensity over 1.1, that is, stormTicks more than 10% past the
        // last bound.
        return world.method_8546() && isStormStage5() && getStormIntensity() > 1.1;
    }

    public void forceCluster(UUID id) {
        // A cluster of random strength over the player, at the tornado cloud height (72 above the surface).
        class_1657 player = world.method_18470(id);
        // Strength is a random 0..1 float and the cluster's age starts at 0.
        if (player != null) {
            spawnClusterAt(world.method_8598(class_2902.class_2903.field_13197, player.method_24515()).method_10086(72), world.method_8409().method_43057(), 0);
        }
    }

    public void spawnClusterAt(class_2338 pos, float str, int time) {
        // Coordinates are passed as x, z, y, in the order the StormClusterPE constructor takes
        // them.
        StormClusterPE cluster = new StormClusterPE(world, pos.method_10263(), pos.method_10260(), pos.method_10264());
        cluster.setStrength(str);
        cluster.age = time;
        cluster.spawnCluster();
    }
}
