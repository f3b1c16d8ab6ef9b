/*
 * Applies a tornado's damage to nearby blocks each time tick() is called. Some tornado kinds only
 * scatter class_2246.field_10036 states around themselves, and spouts only lay puddle floods. All
 * others sample positions around the tornado and pass each one to rip, which either turns the
 * block into debris, breaks it, or swaps it for a replacement state. RipType supplies the
 * per-stage probability tables and a funnel sweep that also feeds rip. The instance fields link
 * these steps: protectedAreaTime damps damage for a while after protected blocks are met, and
 * isBeyondLoadedRange and playerNearbyForRipping limit where blocks are touched and whether debris
 * may spawn.
 */
package net.jaltevia.storm;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2756;
import net.minecraft.class_2791;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3737;
import net.jaltevia.block.AdjustableCanopyBlock;
import net.jaltevia.block.PuddleBlock;
import net.jaltevia.config.CustomTornadoConfig;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.Global;
import net.jaltevia.global.tools.TornadoDestructionInfo;
import net.jaltevia.help.Materials;
import net.jaltevia.help.MutableQuad;
import net.jaltevia.help.OneOrBoth;
import net.jaltevia.help.Utils;
import net.jaltevia.networking.WCNetworkServer;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.registry.WCEntities;
import net.jaltevia.storm.debris.DebrisEntity;

public class TornadoRipper {
    private final TornadoEntity tornado;
    private final class_1937 world;
    /**
     * Cached result of checkIfBeyondLoadedRange. While true, the sampling passes only touch
     * positions in Global.forcedTornadoChunks, the funnel pass stops at cells outside the
     * tornado's own chunk, and rip never creates debris entities.
     */
    private boolean isBeyondLoadedRange = false;
    /**
     * Zero rip chances, used for positions past the grab distance. Inside RipType the name NONE
     * refers to the enum constant, not this pair.
     */
    private static final Pair<Float, Float> NONE = Pair.of(0.0F, 0.0F);
    /**
     * Puddle state with FLOOD_DIST set to 1. Spout passes place it and test it with method_26184.
     */
    private static final class_2680 PUDDLE_FLOOD = WCBlocks.PUDDLE.method_9564().method_11657(PuddleBlock.FLOOD_DIST, 1);
    /**
     * Set only by checkIfBeyondLoadedRange: true when the tornado's own chunk column fails
     * isPosTooFar, false when it passes. It stays false when only a neighbouring chunk fails.
     */
    private boolean farOut = false;
    /**
     * Starts true, so debris may spawn before the first refresh in tick(). It is recomputed
     * together with isBeyondLoadedRange.
     */
    private boolean playerNearbyForRipping = true;
    /**
     * Countdown that damps damage near protected blocks. PROTECT blocks set it to 80 and flagged
     * blocks in rip set it to 20, but only once it has reached 0. rip treats values above 20 as
     * strong damping and values 1 to 20 as weaker damping. Only the main path of tick() decrements
     * it, so the special-kind and spout branches never count it down.
     */
    private int protectedAreaTime = 0;

    /**
     * The world is read once from the entity and kept for this ripper's whole lifetime.
     */
    public TornadoRipper(TornadoEntity entity) {
        this.tornado = entity;
        this.world = entity.method_37908();
    }

    /**
     * Runs one pass of block damage. The special kinds and spouts return early. Every other
     * tornado may run a sampling pass (wide or local, by rip type) and then the funnel pass.
     */
    public void tick() {
        // For tornado types 5 and up, a destruction override above -1 replaces the global level.
        // For example, type 5 with an override of 2 gives true even when the global level is 0.
        boolean highLevel = tornado.getTornadoType() >= 5 && CustomTornadoConfig.getDestructionLvlOverride() > -1 ?
                CustomTornadoConfig.getDestructionLvlOverride() > 1 : ModConfig.getTornadoDestructionLvl() > 1;
        boolean demon = tornado.isDemon();
        RipType ripType = tornado.getStats().ripType;
        byte tornadoType = tornado.getTornadoType();

        // Demons, passive firenados and custom type 5 tornadoes with rip type 6 only place
        // class_2246.field_10036 states and never reach the rip logic.
        if (demon || tornado.isPassiveFirenado() || (tornadoType == 5 && CustomTornadoConfig.getRipType(true) == 6)) {
            // Demons act on every 10th value of field_6012 and the others on every 60th. A demon
            // also needs isCloseToPlayer.
            if (tornado.field_6012 % (demon ? 10 : 60) != 0) return;
            if (demon && !tornado.isCloseToPlayer()) {
                return;
            }

            // Walks positions around a point 4 above the tornado, with extents 7, 5 and 7.
            for(class_2338 pos : class_2338.method_25996(tornado.method_24515().method_10086(4), 7, 5, 7)) {
                // Each method_43057 call draws a fresh number. The first clause passes 20% of the
                // time. The second clause then lets positions within distance 5 through, and
                // passes farther ones only 20% of the time. So near positions are chosen at 0.2
                // and far ones at 0.2 × 0.2 = 0.04.
                if (!(world.method_8409().method_43057() < 0.80) &&
                        !(Utils.distanceXYZ(pos, tornado.method_24515()) > 5 && world.method_8409().method_43057() < 0.80)) {
                    // Places the state only where pos reports method_26215 and the position below
                    // does not, so it always sits on top of a block.
                    if (world.method_8320(pos).method_26215() && !world.method_8320(pos.method_10074()).method_26215()) {
                        world.method_8501(pos, class_2246.field_10036.method_9564());
                    }
                }
            }
            return;
        }

        // Spouts do no ripping. Every 20th value of field_6012 they try up to 20 random positions
        // and lay puddles there.
        if(tornado.isSpout()) {
            if(tornado.field_6012 % 20 == 0) {
                int numberToCheck = 20;
                class_2338 pos = tornado.method_24515();
                int range = tornado.getStats().pathSize;
                class_2338.class_2339 mut = pos.method_25503();
                int successes = 0;
                for (int i = 0; i < numberToCheck; i++) {
                    // Offsets run from -range to +range. With pathSize 3, nextInt(7) - 3 gives -3
                    // to 3. The y offset, nextInt(9) - 4, spans -4 to 4.
                    int x = pos.method_10263() + tornado.method_59922().method_43048(2 * range + 1) - range;
                    int y = pos.method_10264() + tornado.method_59922().method_43048(9) - 4;
                    int z = pos.method_10260() + tornado.method_59922().method_43048(2 * range + 1) - range;
                    mut.method_10103(x, y, z);
                    // A field_10362 block below the sampled position qualifies the position even
                    // when the puddle placement check fails.
                    boolean farm = world.method_8320(mut.method_10074()).method_27852(class_2246.field_10362);
                    if(PUDDLE_FLOOD.method_26184(world, mut) || farm) {
                        if(farm) {
                            boolean skip = false;
                            // Checks the 14 positions above for a closed AdjustableCanopyBlock. If
                            // one is found, the sample is skipped and does not count as a success.
                            for(int yOffset = 1; yOffset < 15; yOffset++) {
                                class_2680 uState = world.method_8320(mut.method_10086(yOffset));
                                if(uState.method_26204() instanceof AdjustableCanopyBlock && !uState.method_11654(AdjustableCanopyBlock.OPEN)) {
                                    skip = true;
                                    break;
                                }
                            }
                            if(skip) continue;
                            // The field_10362 block below is swapped for field_37576 before the
                            // puddle goes in above it.
                            world.method_8501(mut.method_10074(), class_2246.field_37576.method_9564());
                        }
                        world.method_8501(mut, PUDDLE_FLOOD);
                        // Half the time method_64310 is also called on the puddle block with 5.
                        if(world.method_8409().method_43057() < 0.5F) {
                            world.method_64310(mut, PUDDLE_FLOOD.method_26204(), 5);
                        }
                        successes++;
                    }
                    // The loop stops once successes reaches 4, so a pass places at most 4 puddles.
                    if(successes > 3) break;
                }
            }
            return;
        }
        // The countdown moves on every call that reaches this point, which the special kinds and
        // spouts never do.
        if(protectedAreaTime > 0) {
            protectedAreaTime--;
        }
        // Range checks are fairly costly, so they are refreshed only when the tornado changes
        // chunk or on every 60th value of field_6012.
        if (!tornado.getPrevChunkPos().equals(tornado.method_31476()) || tornado.field_6012 % 60 == 0) {
            isBeyondLoadedRange = checkIfBeyondLoadedRange();
            // Needs a non-null player from method_8604 at the tornado's coordinates with 224.0,
            // and is forced false whenever the tornado is beyond loaded range.
            playerNearbyForRipping = !isBeyondLoadedRange && tornado.method_37908().method_8604(tornado.method_23317(), tornado.method_23318(), tornado.method_23321(), 224.0, null) != null;
        }
        boolean wideDestruction = ripType.shouldUseWideDestruction();
        // Wide stages pass this check on every 2nd value, and nextInt(1) is always 0, so they
        // always run. Other stages check every 5th value and then pass 1 time in 3.
        if (tornado.field_6012 % (wideDestruction ? 2 : 5) == 0) {
            if(world.method_8409().method_43048(wideDestruction ? 1 : 3) == 0) {
                // Beyond this squared grab distance, rip chances are zeroed but break and replace
                // chances still apply.
                int grabDistSquared = tornado.getStats().grabDistance * tornado.getStats().grabDistance;
                // Truncated to a short. For example, pathSize 7 on a wide stage gives 10.5, which
                // becomes 10, so the squared value is 100.
                short scaledPathSize = (short)(tornado.getStats().pathSize * ((wideDestruction) ? 1.5F : 1.0F));
                double pathSizeSquared = scaledPathSize * scaledPathSize;

                if(wideDestruction) {
                    // Stays centred on the tornado when beyond loaded range. Otherwise it is
                    // pushed 16 plus a random amount (below 32 for STAGE5, below 8 otherwise) in a
                    // random horizontal direction. 20% of the time it is pushed a further 32 or
                    // 16. The 0.5371 roll then resets the centre to the tornado, so the offset is
                    // kept only about 46% of the time.
                    class_2338 offsetPos = tornado.method_24515();
                    if(!isBeyondLoadedRange) {
                        int offset = 16 + tornado.method_59922().method_43048(ripType == RipType.STAGE5 ? 32 : 8);
                        offsetPos = tornado.method_24515().method_10079(Utils.randomHorizontal(tornado.method_59922()), offset);
                        if(tornado.method_59922().method_43057() < 0.2) {
                            offsetPos = offsetPos.method_10079(Utils.randomHorizontal(tornado.method_59922()), ripType == RipType.STAGE5 ? 32 : 16);
                        }
                        if(tornado.method_59922().method_43057() < 0.5371F) {
                            offsetPos = tornado.method_24515();
                        }
                    }
                    // Sampling radius is 1.5 to just under 1.8 times pathSize. For example,
                    // pathSize 10 gives 15 to 17.
                    int pathSize = (int)(tornado.getStats().pathSize * (1.5F + tornado.method_59922().method_43057() * 0.3F));
                    // STAGE4 samples 450 positions and STAGE5 samples 700. A custom type 5 tornado
                    // with rip type 5 uses 650 whatever its stage. Being beyond loaded range
                    // removes 50 from whichever value applies.
                    short maxBlocks = (short)((ripType == RipType.STAGE5) ? 700 : 450);
                    boolean custom = tornadoType == 5;
                    if(custom) {
                        boolean wide = CustomTornadoConfig.getRipType(true) == 5;
                        if(wide) {
                            maxBlocks = 650;
                        }
                    }
                    if(isBeyondLoadedRange()) {
                        maxBlocks -= 50;
                    }
                    // method_27156 gives maxBlocks random positions in a box centred on offsetPos:
                    // ±pathSize in x and z, and from 3 below up to pathSize/2 above. With pathSize
                    // 15 that is -3 to +7 in y.
                    for (class_2338 pos : class_2338.method_27156(tornado.method_59922(), maxBlocks,
                            offsetPos.method_10263() - pathSize, offsetPos.method_10264() - 3, offsetPos.method_10260() - pathSize,
                            offsetPos.method_10263() + pathSize, offsetPos.method_10264() + pathSize / 2, offsetPos.method_10260() + pathSize)) {
                        class_2680 state = world.method_8320(pos);
                        if (state.method_26215() || (isBeyondLoadedRange && !Global.forcedTornadoChunks.contains(new class_1923(pos)))) {
                            continue;
                        }

                        // A null result means the state is never touched. Otherwise A is the
                        // destroy type, B the state, C the replacement data and D a flag that rip
                        // reads.
                        MutableQuad<TornadoDestructionInfo.BlockDestroyType, class_2680, OneOrBoth<class_2680, TornadoDestructionInfo.BlockDestroyType>, Boolean> interact = TornadoDestructionInfo.getInteractType(state, TornadoEntity.getTornadoTypeFrom(tornadoType));
                        if (interact == null) continue;
                        // A PROTECT block met while the countdown is 0 restarts it at 80 and is
                        // itself skipped. While the countdown runs, PROTECT blocks carry on into
                        // the distance checks.
                        if(interact.getA() == TornadoDestructionInfo.BlockDestroyType.PROTECT && tornado.getRipper().protectedAreaTime <= 0) {
                            protectedAreaTime = 80;
                            continue;
                        }

                        // Distance is measured from offsetPos, not the tornado. Positions outside
                        // the scaled path only proceed when tryFar succeeds.
                        double distXZ = Utils.squaredDistanceXZ(pos, offsetPos);
                        boolean farGrab = false;
                        boolean close = distXZ <= pathSizeSquared;
                        if(!close) {
                            farGrab = ripType.tryFar(tornado, highLevel);
                        }
                        if(close || farGrab) {
                            Pair<Float, Float> rips = ripType.getRipChances(tornado, highLevel, pos, distXZ);
                            if(distXZ > grabDistSquared) rips = NONE;
                            Pair<Float, Float> breaks = ripType.getDestroyChances(tornado, highLevel, pos, distXZ);
                            float failedAndDestroyChance = ripType.getDestroyFromFailChance(tornado, highLevel, pos);
                            Pair<Float, Float> replaces = ripType.getReplaceChances(tornado, highLevel, pos, distXZ);

                            rip(pos, rips, failedAndDestroyChance, breaks, replaces, interact);
                        }
                    }
                } else {
                    // In the local pass, 1 in 3 passes is an outward grab. It widens the
                    // horizontal extent to pathSize×4 for STAGE3, or pathSize×(5 to 7) for the
                    // others, instead of pathSize×2.
                    boolean outGrab = world.method_8409().method_43048(3) == 0;
                    int hdist = outGrab ? (ripType == RipType.STAGE3 ? 4 : 5 + tornado.method_59922().method_43048(3)) : 2;
                    int ydist = ripType == RipType.STAGE3 ? 3 : 5;
                    // The vertical extent is pathSize×3 for STAGE3 and pathSize×5 otherwise,
                    // centred half that height above the tornado. Positions more than 3 below the
                    // tornado are skipped in the loop.
                    int totalYDist = (tornado.getStats().pathSize * ydist);
                    for(class_2338 pos : class_2338.method_25996(tornado.method_24515().method_10086(totalYDist / 2), tornado.getStats().pathSize * hdist, totalYDist, tornado.getStats().pathSize * hdist)) {
                        class_2680 state = world.method_8320(pos);
                        if(pos.method_10264() < tornado.method_31478() - 3 || state.method_26215()) continue;

                        double distXZ = Utils.squaredDistanceXZ(pos, tornado.method_24515());
                        // Positions beyond twice pathSize go on only 1 time in 5. For example,
                        // pathSize 4 gives a threshold of 64.
                        double farThresholdSquared = tornado.getStats().pathSize * 2;
                        farThresholdSquared *= farThresholdSquared;
                        if(distXZ > farThresholdSquared && tornado.method_59922().method_43048(5) != 0) continue;
                        if(isBeyondLoadedRange() && !Global.forcedTornadoChunks.contains(new class_1923(pos))) continue;

                        MutableQuad<TornadoDestructionInfo.BlockDestroyType, class_2680, OneOrBoth<class_2680, TornadoDestructionInfo.BlockDestroyType>, Boolean> interact = TornadoDestructionInfo.getInteractType(state, TornadoEntity.getTornadoTypeFrom(tornadoType));
                        if (interact == null) continue;
                        if(interact.getA() == TornadoDestructionInfo.BlockDestroyType.PROTECT && tornado.getRipper().protectedAreaTime <= 0) {
                            protectedAreaTime = 80;
                            continue;
                        }

                        // Here pathSizeSquared uses the unscaled pathSize. Outward grabs are never
                        // "close", so they depend on tryFar alone. tryFar is rolled for every
                        // position, so it can also pass positions far beyond the path.
                        boolean close = (!outGrab && distXZ < pathSizeSquared);
                        boolean farGrab = ripType.tryFar(tornado, highLevel);
                        if(farGrab || close) {
                            Pair<Float, Float> rips = ripType.getRipChances(tornado, highLevel, pos, distXZ);
                            // As in the wide pass, positions beyond the grab distance keep their
                            // break and replace chances but cannot become debris.
                            if(distXZ > grabDistSquared) rips = NONE;
                            Pair<Float, Float> breaks = ripType.getDestroyChances(tornado, highLevel, pos, distXZ);
                            float failedAndDestroyChance = ripType.getDestroyFromFailChance(tornado, highLevel, pos);
                            Pair<Float, Float> replaces = ripType.getReplaceChances(tornado, highLevel, pos, distXZ);

                            rip(pos, rips, failedAndDestroyChance, breaks, replaces, interact);
                        }
                    }
                }
            }
        }

        // Handles breaking blocks in the actual funnel
        if(tornado.isDestructiveStorm() && !tornado.getDying() && !tornado.getSpawning()) {
            // The funnel sweep runs every 5th value of field_6012, only for destructive storms
            // that are neither dying nor spawning.
            if(tornado.field_6012 % 5 == 0) {
                ripType.destroyWithinFunnel(tornado);
            }
        }
    }

    /**
     * Tests 8 points above the tornado, at heights 0, 5, … 35, and returns true at the first one
     * Utils.canSolidPositionSee reports.
     */
    public boolean canBlockSeeTornado(class_2338 start) {
        for(int i = 0; i < 8; i++) {
            class_2338 pos = tornado.method_24515().method_10086(5 * i);
            if(Utils.canSolidPositionSee(world, start, pos)) return true;
        }
        return false;
    }

    /**
     * Acts on one position according to info's destroy type, A. Rip types may become debris, may
     * be destroyed on a failed roll, or may fall back to a replacement. Break types are broken
     * with a chance. Replace types are swapped for a state from info's C. Each branch rolls its
     * chance from the pairs given, after protection damping.
     */
    public void rip(class_2338 pos, Pair<Float, Float> ripProbs, float destroyProbIfFailRip, Pair<Float, Float> destroyProbs, Pair<Float, Float> replaceProbs, MutableQuad<TornadoDestructionInfo.BlockDestroyType, class_2680, OneOrBoth<class_2680, TornadoDestructionInfo.BlockDestroyType>, Boolean> info) {
        class_2680 state = info.getB();
        // A flagged block sets the countdown to 20 only when it has already run out, so it never
        // shortens a running 80.
        if(info.getD() && protectedAreaTime <= 0) protectedAreaTime = 20;
        if(info.getA().isRip()) {
            // RARE_RIP reads the second chance of each pair, and every other rip type reads the
            // first.
            float prob = info.getA() == TornadoDestructionInfo.BlockDestroyType.RARE_RIP ? ripProbs.getSecond() : ripProbs.getFirst();
            float multiplier = 1.0F;
            float maxDebris = ModConfig.getMaxDebrisPerTornado();
            if(maxDebris >= 70.0F) {
                // From a debris limit of 70, the multiplier is 1.2 + 2.5 × (limit − 70) / 100,
                // clamped to 1.2–4. For example, 150 gives 3.2, and 182 or more gives 4. Below 70
                // it stays 1, and RARE_RIP always uses 1.2 once the limit is 70 or more.
                multiplier = Math.max(1.2F, Math.min(4.0F, 1.2F + 2.5F * ((maxDebris - 70.0F) / 100.0F)));
                if(info.getA() == TornadoDestructionInfo.BlockDestroyType.RARE_RIP) multiplier = 1.2F;
            }
            prob *= multiplier;
            if(info.getA() != TornadoDestructionInfo.BlockDestroyType.RARE_RIP) {
                // Damping applies only to common rips of non-aggregate blocks whose position above
                // fails method_8311. Above 20 the rip and fallback-destroy chances drop to 0, and
                // from 1 to 20 they drop to a quarter.
                if(protectedAreaTime > 0 && !Materials.isAggregate(state)) {
                    if(!world.method_8311(pos.method_10084())) {
                        prob *= protectedAreaTime > 20 ? 0.0F : 0.25F;
                        destroyProbIfFailRip *= protectedAreaTime > 20 ? 0.0F : 0.25F;
                    }
                }
            }

            // && binds tighter than ||. So a TORNADO_DISPELLER block becomes debris whatever the
            // roll and the debris limit, but it still needs the loaded-range and player checks.
            if(!isBeyondLoadedRange() && playerNearbyForRipping && (state.method_27852(WCBlocks.TORNADO_DISPELLER) || world.field_9229.method_43057() < prob && !tornado.getRotator().maxDebrisReached())) {
                // States with a property whose method_11902 is class_2756 are broken in place with
                // method_22352, not lifted as debris.
                if(state.method_28501().stream().anyMatch((property -> property.method_11902() == class_2756.class))) {
                    world.method_22352(pos, TornadoDestructionInfo.shouldStateDrop(state));
                    return;
                }
                // A class_3737 block carrying fluid has class_2741.field_12508 set false on the
                // state the debris carries.
                if(!state.method_26227().method_15769() && state.method_26204() instanceof class_3737) {
                    state = state.method_11657(class_2741.field_12508, false);
                }
                // The debris entity is spawned and added to the rotator's list. Bamboo above is
                // cleared first, then the block is set to field_10124.
                DebrisEntity debris = DebrisEntity.createDebris(WCEntities.DEBRIS, tornado, pos, state, true);
                debris.method_5725(pos, 0.0F, 0.0F);
                world.method_8649(debris);
                if(tornado.getRotator() != null) tornado.getRotator().getDebris().add(debris);
                dealWithBamboo(pos);
                world.method_8501(pos, class_2246.field_10124.method_9564());
            } else if(world.method_8409().method_43057() < (info.getA() == TornadoDestructionInfo.BlockDestroyType.RARE_RIP ? prob * 3.0F : destroyProbIfFailRip)
                    && !state.method_27852(WCBlocks.TORNADO_DISPELLER) && info.getA() != TornadoDestructionInfo.BlockDestroyType.MUST_RIP) {
                // The fallback destroy uses 3 × prob for RARE_RIP and destroyProbIfFailRip
                // otherwise. TORNADO_DISPELLER and MUST_RIP blocks never take this route.
                dealWithBamboo(pos);
                // 30% of the time the block is broken without drops. Otherwise it is set to
                // field_10124, sometimes with debris particles sent to nearby clients.
                if(world.method_8409().method_43057() < 0.3) {
                    world.method_22352(pos, false);
                } else {
                    // Particle chance falls as more tornadoes are active: 1 gives 0.4, 2 gives
                    // 0.2, 3 gives 0.1, and 4 or more gives 0.05. The cull setting divides it by
                    // 1.5, so 0.4 becomes about 0.27.
                    int totalTornadoes = Global.activeTornadoes.size();
                    float debrisChance =
                            totalTornadoes > 3 ? 0.05F :
                                    totalTornadoes > 2 ? 0.1F :
                                            totalTornadoes > 1 ? 0.2F : 0.4F;
                    if(ModConfig.getCullDebrisRendering()) debrisChance /= 1.5;
                    if(world.method_8409().method_43057() < debrisChance) {
                        WCNetworkServer.forceDebrisParticlesWithin((class_3218) world, 212, pos, class_2248.method_9507(state));
                    }
                    world.method_8501(pos, class_2246.field_10124.method_9564());
                }
            } else {
                // When neither roll succeeds, the replacement type and data are written into info.
                // rip then calls itself with zero rip and destroy chances, so only the
                // replaceProbs roll can act on the new type.
                OneOrBoth<class_2680, TornadoDestructionInfo.BlockDestroyType> rData = TornadoDestructionInfo.getReplaceableState(state, TornadoEntity.getTornadoTypeFrom(tornado.getTornadoType()), ModConfig.getTornadoDestructionLvl());
                if(rData != null) {
                    info.updateA(rData.getAdditional());
                    info.updateC(rData);
                    rip(pos, Pair.of(0.0F, 0.0F), 0.0F, Pair.of(0.0F, 0.0F), replaceProbs, info);
                }
            }
        } else if(info.getA().isBreak()) {
            // BREAK reads the first destroy chance and other break types read the second. A
            // running countdown multiplies it by 0.35 above 20 and by 0.75 from 1 to 20.
            float prob = info.getA() == TornadoDestructionInfo.BlockDestroyType.BREAK ? destroyProbs.getFirst() : destroyProbs.getSecond();
            if(protectedAreaTime > 0) prob *= protectedAreaTime > 20 ? 0.35F : 0.75F;
            if(world.method_8409().method_43057() < prob) {
                dealWithBamboo(pos);
                // shouldStateDrop decides whether the break leaves drops.
                if(TornadoDestructionInfo.shouldStateDrop(state)) {
                    world.method_22352(pos, true);
                } else {
                    world.method_22352(pos, false);
                }
            }
        } else if(info.getA().isReplace() && info.getC() != null) {
            // REPLACE reads the first chance and other replace types the second. The replacement
            // state comes from info's C using the tornado's random source.
            float prob = info.getA() == TornadoDestructionInfo.BlockDestroyType.REPLACE ? replaceProbs.getFirst() : replaceProbs.getSecond();
            if(world.field_9229.method_43057() < prob) {
                class_2680 replaceable = info.getC().get(tornado.method_59922());

                if(replaceable != null) {
                    // At destruction levels below 2, wide stages sometimes turn a field_10253
                    // replacement into field_10124 with particles: 2.3% for STAGE5 and 1.15% for
                    // STAGE4.
                    if(ModConfig.getTornadoDestructionLvl() < 2 && tornado.getStats().ripType.shouldUseWideDestruction()) {
                        if(replaceable.method_27852(class_2246.field_10253) && tornado.method_59922().method_43057() < (tornado.getStats().ripType == RipType.STAGE5 ? 0.023 : 0.0115)) {
                            replaceable = class_2246.field_10124.method_9564();
                            WCNetworkServer.forceDebrisParticlesWithin((class_3218) world, 212, pos, class_2248.method_9507(state));
                        }
                    }

                    world.method_8501(pos, replaceable);
                    // One replacement in five plays a sound chosen from the original state in
                    // info's B: logs and bricks each have their own, and others stay silent. The
                    // last two values range over 0.8–1.0 and 1.5 to about 1.83.
                    if(world.field_9229.method_43057() < 0.2) {
                        class_3414 event = null;
                        if(Materials.isLog(info.getB())) {
                            event = class_3417.field_14675;
                        } else if(Materials.isBricks(info.getB())) {
                            event = class_3417.field_21076;
                        }
                        if(event != null) {
                            Utils.playSound(null, world, pos, event, class_3419.field_15245, 0.8F + tornado.method_59922().method_43057() * 0.2F, 1.5F + tornado.method_59922().method_43057() / 3.0F);
                        }
                    }
                }
            }
        }
    }

    /**
     * When the block above is field_10211, it breaks the unbroken column of field_10211 above pos
     * without drops, up to 11 blocks. It stops at the first other state. Callers run it before pos
     * itself is cleared.
     */
    private void dealWithBamboo(class_2338 pos) {
        class_2680 upState = world.method_8320(pos.method_10084());
        class_2338.class_2339 mut = pos.method_25503();
        if(upState.method_27852(class_2246.field_10211)) {
            for(int i = 1; i < 12; i++) {
                mut.method_33098(pos.method_10264() + i);
                if(!world.method_8320(mut).method_27852(class_2246.field_10211)) {
                    break;
                }
                world.method_22352(mut, false);
            }
        }
    }

    /**
     * RipType holds all the rip handling for each stage.
     */

    public enum RipType {
        NONE,
        STAGE2,
        STAGE3,
        STAGE4,
        STAGE5;

        /**
         * Unknown ids, including negatives, map to STAGE2.
         */
        public static RipType fromByte(byte id) {
            return switch (id) {
                case 0 -> NONE;
                case 1 -> STAGE2;
                case 2 -> STAGE3;
                case 3 -> STAGE4;
                case 4 -> STAGE5;
                default -> STAGE2;
            };
        }

        /**
         * Inverse of fromByte. Every constant has its own case, so the default is never taken.
         */
        public byte asByte() {
            return switch (this) {
                case NONE -> 0;
                case STAGE2 -> 1;
                case STAGE3 -> 2;
                case STAGE4 -> 3;
                case STAGE5 -> 4;
                default -> 1;
            };
        }

        /**
         * Only STAGE4 and STAGE5 use the wide sampling pass and the low funnel floor.
         */
        public boolean shouldUseWideDestruction() {
            return this == STAGE4 || this == STAGE5;
        }

        /**
         * The first value is the common rip chance and the second the RARE_RIP chance. For STAGE2,
         * positions farther than 5 blocks (distSq > 25) get 0.3 whatever highLevel is, so its
         * outer ring is ripped more than its core.
         */
        public Pair<Float, Float> getRipChances(TornadoEntity entity, boolean highLevel, class_2338 pos, double distSq) {
            return switch (this) {
                case NONE -> Pair.of(0.0F, 0.0F);
                case STAGE2 -> {
                    if(distSq > 25) {
                        yield Pair.of(0.3F, 0.02F);
                    }
                    if(highLevel) {
                        yield Pair.of(0.08F, 0.01F);
                    }
                    yield Pair.of(0.15F, 0.01F);
                }
                case STAGE3 -> {
                    if(highLevel) {
                        if(distSq > 36) {
                            yield Pair.of(0.15F, 0.015F);
                        }
                        yield Pair.of(0.03F, 0.015F);
                    } else {
                        if(distSq > 36) {
                            yield Pair.of(0.25F, 0.015F);
                        }
                        yield Pair.of(0.08F, 0.015F);
                    }
                }
                case STAGE4 -> {
                    if(highLevel) {
                        yield Pair.of(0.05F, 0.025F);
                    }
                    yield Pair.of(0.3F, 0.025F);
                }
                case STAGE5 -> {
                    if(highLevel) {
                        yield Pair.of(0.05F, 0.04F);
                    }
                    yield Pair.of(0.2F, 0.05F);
                }
            };
        }

        /**
         * Chance of destroying a block whose rip roll failed. For STAGE3 it rises from 0.15 to
         * 0.25 for blocks more than 3 above the tornado.
         */
        public float getDestroyFromFailChance(TornadoEntity entity, boolean highLevel, class_2338 pos) {
            return switch (this) {
                case NONE -> 0.0F;
                case STAGE2 -> {
                    if(highLevel) {
                        yield 0.7F;
                    }
                    yield 0.45F;
                }
                case STAGE3 -> {
                    if(pos.method_10264() > entity.method_31478() + 3) {
                        yield 0.25F;
                    }
                    yield 0.15F;
                }
                case STAGE4 -> highLevel ? 0.2F : 0.3F;
                case STAGE5 -> highLevel ? 0.25F : 0.3F;
            };
        }

        /**
         * The first value is used for BREAK and the second for every other break type.
         */
        public Pair<Float, Float> getDestroyChances(TornadoEntity entity, boolean highLevel, class_2338 pos, double distSq) {
            return switch (this) {
                case NONE -> Pair.of(0.0F, 0.0F);
                case STAGE2 -> {
                    if(highLevel) {
                        yield Pair.of(0.8F, 0.03F);
                    }
                    yield Pair.of(0.7F, 0.03F);
                }
                case STAGE3 -> {
                    if(highLevel) {
                        yield Pair.of(0.75F, 0.05F);
                    }
                    yield Pair.of(0.7F, 0.05F);
                }
                case STAGE4 -> {
                    if(highLevel) {
                        yield Pair.of(0.65F, 0.08F);
                    }
                    yield Pair.of(0.55F, 0.08F);
                }
                case STAGE5 -> {
                    if(highLevel) {
                        yield Pair.of(0.6F, 0.1F);
                    }
                    yield Pair.of(0.50F, 0.1F);
                }
            };
        }

        /**
         * The first value is used for REPLACE and the second for other replace types. At normal
         * level, STAGE2 raises the first to 0.8 within 2 blocks (distSq < 4).
         */
        public Pair<Float, Float> getReplaceChances(TornadoEntity entity, boolean highLevel, class_2338 pos, double distSq) {
            return switch (this) {
                case NONE -> Pair.of(0.0F, 0.0F);
                case STAGE2 -> {
                    if(highLevel) {
                        yield Pair.of(0.27F, 0.008F);
                    }
                    if(distSq < 4) {
                        yield Pair.of(0.8F, 0.006F);
                    }
                    yield Pair.of(0.40F, 0.005F);
                }
                case STAGE3 -> {
                    if(highLevel) {
                        yield Pair.of(0.18F, 0.008F);
                    }
                    yield Pair.of(0.2F, 0.005F);
                }
                case STAGE4 -> {
                    if(highLevel) {
                        yield Pair.of(0.25F, 0.06F);
                    }
                    yield Pair.of(0.35F, 0.03F);
                }
                case STAGE5 -> {
                    if(highLevel) {
                        yield Pair.of(0.3F, 0.1F);
                    }
                    yield Pair.of(0.45F, 0.08F);
                }
            };
        }

        /**
         * Chance of acting on a position outside the close radius: 1 in 5 for STAGE2, 1 in 2 for
         * STAGE3, 1 in 4 for STAGE4 and 1 in 3 for STAGE5. NONE never succeeds.
         */
        public boolean tryFar(TornadoEntity entity, boolean highLevel) {
            return switch (this) {
                case STAGE2 -> entity.method_59922().method_43048(5) == 0;
                case STAGE3 -> entity.method_59922().method_43048(2) == 0;
                case STAGE4 -> entity.method_59922().method_43048(4) == 0;
                case STAGE5 -> entity.method_59922().method_43048(3) == 0;
                default -> false;
            };
        }

        /**
         * Chooses each stage's sample radius, sample count and chance pairs, centred 32 above the
         * tornado. Demons and custom tornadoes scaled at 0.55 or below are skipped. Custom rip
         * type 7 shrinks only STAGE2, to radius 8 with 10 samples. NONE has no case and does
         * nothing.
         */
        public void destroyWithinFunnel(TornadoEntity ent) {
            boolean customSmall = ent.getTornadoType() == 5 && CustomTornadoConfig.getScaling() <= 0.55F;
            if(ent.isDemon() || customSmall) return;
            boolean narrow = ent.getTornadoType() == 5 && CustomTornadoConfig.getRipType(true) == 7;
            switch(this) {
                case STAGE2 -> destroyWithinFunnel(ent, ent.method_37908(), ent.method_24515().method_10086(32), narrow ? 8 : 16, narrow ? 10 : 30, Pair.of(0.15F, 0.01F), Pair.of(0.55F, 0.01F), Pair.of(0.18F, 0.01F), 0.35F);
                case STAGE3 -> destroyWithinFunnel(ent, ent.method_37908(), ent.method_24515().method_10086(32), 28, 60, Pair.of(0.15F, 0.01F), Pair.of(0.65F, 0.01F), Pair.of(0.18F, 0.005F), 0.45F);
                case STAGE4 -> destroyWithinFunnel(ent, ent.method_37908(), ent.method_24515().method_10086(32), 32, 90, Pair.of(0.10F, 0.01F), Pair.of(0.65F, 0.02F), Pair.of(0.20F, 0.003F), 0.55F);
                case STAGE5 -> destroyWithinFunnel(ent, ent.method_37908(), ent.method_24515().method_10086(32), 42, 100, Pair.of(0.05F, 0.008F), Pair.of(0.70F, 0.03F), Pair.of(0.25F, 0.001F), 0.65F);
            }
        }

        /**
         * Each of count positions from method_34848 around center becomes a 3×4×3 block of 36
         * cells. Each cell is tried with chance totalProb, so STAGE5 tries about 23 cells per
         * sample.
         */
        private void destroyWithinFunnel(TornadoEntity tornado, class_1937 world, class_2338 center, int dist, int count, Pair<Float, Float> ripProbs, Pair<Float, Float> destroyProbs, Pair<Float, Float> replaceProbs, float totalProb) {
            final int maxAdd = 64;
            final int max = tornado.method_31478() + maxAdd;
            // The floor is 3 above the tornado for wide stages, and pathSize × 5 − 5 above
            // otherwise. For example, pathSize 3 gives 10.
            final int min = tornado.method_31478() + (shouldUseWideDestruction() ? 3 : (tornado.getStats().pathSize * 5 - 5));
            for (class_2338 pos : class_2338.method_34848(tornado.method_59922(), count, center, dist)) {
                class_2338.class_2339 samplePos = pos.method_25503();
                if (samplePos.method_10264() < min) continue;
                // Samples above the 64-block ceiling are moved to a random height between 63 below
                // the ceiling and the ceiling itself.
                if (samplePos.method_10264() > max) samplePos.method_33098(max - tornado.method_59922().method_43048(maxAdd));
                // Wide stages skip low samples, below 10 above the tornado, that lie more than
                // pathSize + 3 away horizontally.
                if (tornado.getStats().ripType.shouldUseWideDestruction() && samplePos.method_10264() < tornado.method_31478() + 10 && Utils.distanceXZ(samplePos, tornado.method_24515()) > tornado.getStats().pathSize + 3) continue;

                class_2338.class_2339 checkPos = samplePos.method_25503();
                for (int xx = -1; xx <= 1; xx++) {
                    for (int yy = -1; yy <= 2; yy++) {
                        for (int zz = -1; zz <= 1; zz++) {
                            if(tornado.method_59922().method_43057() > totalProb) continue;
                            checkPos.method_10103(samplePos.method_10263() + xx, samplePos.method_10264() + yy, samplePos.method_10260() + zz);
                            class_2680 opState = world.method_8320(checkPos);
                            if (!opState.method_26215()) {
                                MutableQuad<TornadoDestructionInfo.BlockDestroyType, class_2680, OneOrBoth<class_2680, TornadoDestructionInfo.BlockDestroyType>, Boolean> interact = TornadoDestructionInfo.getInteractType(opState, TornadoEntity.getTornadoTypeFrom(tornado.getTornadoType()));
                                if (interact == null) continue;
                                if(interact.getA() == TornadoDestructionInfo.BlockDestroyType.PROTECT && tornado.getRipper().protectedAreaTime <= 0) {
                                    tornado.getRipper().protectedAreaTime = 80;
                                    continue;
                                }
                                // Beyond loaded range, the first cell outside the tornado's chunk
                                // ends only the innermost zz loop.
                                if (tornado.getRipper().isBeyondLoadedRange() && !(new class_1923(checkPos).equals(tornado.method_31476())))
                                    break;

                                Pair<Float, Float> overrideRipProbs = ripProbs;
                                // Blocks that cannot see the tornado get zero rip chance. Since
                                // the fallback destroy chance is 1.0, a hidden common rip block is
                                // then always destroyed, unless protection damping or the
                                // dispeller and MUST_RIP rules stop it.
                                if(interact.getA().isRip() && !tornado.getRipper().canBlockSeeTornado(checkPos)) overrideRipProbs = Pair.of(0.0F, 0.0F);
                                tornado.getRipper().rip(checkPos, overrideRipProbs, 1.0F, destroyProbs, replaceProbs, interact);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the view distance from method_8503().method_3760(). It first checks the tornado's own
     * chunk column, which also sets farOut. It then checks the 4 neighbouring and 4 diagonal
     * chunks, 16 blocks apart, and returns true at the first one isPosTooFar rejects.
     */
    public boolean checkIfBeyondLoadedRange() {
        List<class_2338> positions = new ArrayList<>();
        int viewDistance = world.method_8503().method_3760().method_14568();

        class_2338 core = tornado.method_31476().method_33943(tornado.method_31478());

        if (isPosTooFar(core, viewDistance)) {
            farOut = true;
            return true;
        }
        farOut = false;

        class_2338 east = core.method_10079(class_2350.field_11034, 16);
        class_2338 west = core.method_10079(class_2350.field_11039, 16);
        class_2338 north = core.method_10079(class_2350.field_11043, 16);
        class_2338 south = core.method_10079(class_2350.field_11035, 16);

        class_2338 southeast = south.method_10079(class_2350.field_11034, 16);
        class_2338 southwest = south.method_10079(class_2350.field_11039, 16);
        class_2338 northeast = north.method_10079(class_2350.field_11034, 16);
        class_2338 northwest = north.method_10079(class_2350.field_11039, 16);

        positions.add(east);
        positions.add(west);
        positions.add(south);
        positions.add(north);

        positions.add(northeast);
        positions.add(northwest);
        positions.add(southeast);
        positions.add(southwest);

        for (class_2338 pos : positions) {
            if (isPosTooFar(pos, viewDistance)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Looks for the player nearest the chunk's corner, passing -1.0 as the distance. No player
     * counts as too far. The result compares the truncated chunk-grid distance to that player's
     * chunk with the view distance. For example, with a view distance of 10, 11.4 becomes 11,
     * which is too far, while 2 or less never is.
     */
    private boolean isPosTooFar(class_2338 pos, int viewDistance) {
        class_2791 chunk = world.method_22350(pos);
        class_2338 corner = chunk.method_12004().method_33943(0);
        class_1657 player = this.world.method_8604(corner.method_10263(), corner.method_10264(), corner.method_10260(), -1.0, null);
        if (player == null) return true;
        int dist = (int) Utils.distanceXZ(chunk.method_12004().field_9181, chunk.method_12004().field_9180, player.method_31476().field_9181, player.method_31476().field_9180);
        if (dist <= 2) {
            return false;
        } else if (dist > viewDistance) {
            return true;
        }
        return false;
    }

    public boolean isBeyondLoadedRange() {
        return isBeyondLoadedRange;
    }

    public boolean isFarOut() {
        return farOut;
    }
}
