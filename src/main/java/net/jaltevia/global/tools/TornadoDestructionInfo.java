/*
 * Classifies how a tornado of a given stage treats one state, and separately which states a wind
 * core of a given level may pick up. getInteractType is the entry point: it first looks the block
 * up in ModConfig.CUSTOM_BLOCK_LIST, then tries isRippableBlock, isBreakableBlock and
 * getReplaceableState in that order, and finally isProtectiveBlock, returning the first match. The
 * three classifiers resolve level and stage the same way: stage 5 and above may take its level
 * from CustomTornadoConfig and its rule table from the configured rip type. ERODE_BLOCK_MAP and
 * CONCRETE_TO_POWDER_MAP, filled once when the class loads, supply replacement blocks and also
 * keep eroding bricks out of the rip lists.
 */
package net.jaltevia.global.tools;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2465;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_3481;
import net.minecraft.class_7923;
import net.jaltevia.block.PuddleBlock;
import net.jaltevia.config.CustomTornadoConfig;
import net.jaltevia.config.ModConfig;
import net.jaltevia.help.Materials;
import net.jaltevia.help.MutableQuad;
import net.jaltevia.help.OneOrBoth;
import net.jaltevia.item.WindCore;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.storm.TornadoEntity;
import net.jaltevia.storm.TornadoStats;

/**
 * All members are static and no per-tornado state is kept, so every result depends only on the
 * arguments, the two static maps and the config values read at the moment of the call.
 */
public class TornadoDestructionInfo {
    /**
     * Maps a block to the block it becomes by erosion in getReplaceableState. Its keys and its
     * values are also checked in the bricks clauses of isRippableBlock, so bricks taking part in
     * erosion in either direction skip those clauses. It is a public mutable HashMap filled by the
     * static initializer.
     */
    public static final Map<class_2248, class_2248> ERODE_BLOCK_MAP = new HashMap<>();
    /**
     * Read only by the isConcrete branches of getReplaceableState; a concrete state with no entry
     * here makes those branches return null at once instead of going on to the erode check.
     */
    public static final Map<class_2248, class_2248> CONCRETE_TO_POWDER_MAP = new HashMap<>();
    public static final byte NO_PROTECTION = 0;
    public static final byte LOW_PROTECTION = -1;
    public static final byte HIGH_PROTECTION = -2;

    static {
        // Twenty-seven erode pairs. A target that is an instance of class_2465 keeps the
        // field_11459 value of the source state; other targets are used only by branches that have
        // an else for them, and get their default state.
        ERODE_BLOCK_MAP.put(class_2246.field_10126, class_2246.field_10250);
        ERODE_BLOCK_MAP.put(class_2246.field_10431, class_2246.field_10519);
        ERODE_BLOCK_MAP.put(class_2246.field_10178, class_2246.field_10374);
        ERODE_BLOCK_MAP.put(class_2246.field_10010, class_2246.field_10244);
        ERODE_BLOCK_MAP.put(class_2246.field_9999, class_2246.field_10103);
        ERODE_BLOCK_MAP.put(class_2246.field_10533, class_2246.field_10622);
        ERODE_BLOCK_MAP.put(class_2246.field_42733, class_2246.field_42730);
        ERODE_BLOCK_MAP.put(class_2246.field_42729, class_2246.field_42732);
        ERODE_BLOCK_MAP.put(class_2246.field_10307, class_2246.field_10204);
        ERODE_BLOCK_MAP.put(class_2246.field_10511, class_2246.field_10366);
        ERODE_BLOCK_MAP.put(class_2246.field_10303, class_2246.field_10084);
        ERODE_BLOCK_MAP.put(class_2246.field_10306, class_2246.field_10254);
        ERODE_BLOCK_MAP.put(class_2246.field_10155, class_2246.field_10558);
        ERODE_BLOCK_MAP.put(class_2246.field_10037, class_2246.field_10436);
        ERODE_BLOCK_MAP.put(class_2246.field_22111, class_2246.field_22112);
        ERODE_BLOCK_MAP.put(class_2246.field_22503, class_2246.field_22504);
        ERODE_BLOCK_MAP.put(class_2246.field_22118, class_2246.field_22119);
        ERODE_BLOCK_MAP.put(class_2246.field_22505, class_2246.field_22506);
        ERODE_BLOCK_MAP.put(class_2246.field_37549, class_2246.field_37550);
        ERODE_BLOCK_MAP.put(class_2246.field_37545, class_2246.field_37548);
        ERODE_BLOCK_MAP.put(class_2246.field_41072, class_2246.field_41073);
        ERODE_BLOCK_MAP.put(class_2246.field_10056, class_2246.field_10416);
        ERODE_BLOCK_MAP.put(class_2246.field_10387, class_2246.field_10100);
        ERODE_BLOCK_MAP.put(class_2246.field_23874, class_2246.field_23875);
        ERODE_BLOCK_MAP.put(class_2246.field_10266, class_2246.field_23867);
        ERODE_BLOCK_MAP.put(class_2246.field_28896, class_2246.field_29223);
        ERODE_BLOCK_MAP.put(class_2246.field_28900, class_2246.field_29222);

        // Sixteen pairs, consulted only at level 1 STAGE5 and at STAGE5 of the default table.
        CONCRETE_TO_POWDER_MAP.put(class_2246.field_10458, class_2246.field_10506);
        CONCRETE_TO_POWDER_MAP.put(class_2246.field_10011, class_2246.field_10456);
        CONCRETE_TO_POWDER_MAP.put(class_2246.field_10439, class_2246.field_10023);
        CONCRETE_TO_POWDER_MAP.put(class_2246.field_10308, class_2246.field_10233);
        CONCRETE_TO_POWDER_MAP.put(class_2246.field_10038, class_2246.field_10353);
        CONCRETE_TO_POWDER_MAP.put(class_2246.field_10367, class_2246.field_10529);
        CONCRETE_TO_POWDER_MAP.put(class_2246.field_10242, class_2246.field_10321);
        CONCRETE_TO_POWDER_MAP.put(class_2246.field_10172, class_2246.field_10628);
        CONCRETE_TO_POWDER_MAP.put(class_2246.field_10421, class_2246.field_10133);
        CONCRETE_TO_POWDER_MAP.put(class_2246.field_10585, class_2246.field_10300);
        CONCRETE_TO_POWDER_MAP.put(class_2246.field_10210, class_2246.field_10022);
        CONCRETE_TO_POWDER_MAP.put(class_2246.field_10434, class_2246.field_10522);
        CONCRETE_TO_POWDER_MAP.put(class_2246.field_10206, class_2246.field_10404);
        CONCRETE_TO_POWDER_MAP.put(class_2246.field_10058, class_2246.field_10287);
        CONCRETE_TO_POWDER_MAP.put(class_2246.field_10107, class_2246.field_10197);
        CONCRETE_TO_POWDER_MAP.put(class_2246.field_10542, class_2246.field_10145);
    }

    /**
     * Reads ModConfig.getTornadoDestructionLvl() on every call, so a config change takes effect on
     * the next state classified.
     */
    public static MutableQuad<BlockDestroyType, class_2680, OneOrBoth<class_2680, BlockDestroyType>, Boolean> getInteractType(class_2680 state, TornadoStats.Type stage) {
        return getInteractType(state, stage, ModConfig.getTornadoDestructionLvl());
    }

    /**
     * Returns a quad of the chosen BlockDestroyType, the input state, the replacement data
     * (non-null only on the replace path) and a protection flag, or null when no rule matches. The
     * checks run in a fixed order and the first hit wins, so a state that is both rippable and
     * protective is reported as a rip, not PROTECT. Example: once level resolves to 1 and stage to
     * STAGE5, a bricks state outside ERODE_BLOCK_MAP gets RARE_RIP from isRippableBlock, and since
     * isProtectiveBlock accepts bricks the flag is true.
     */
    public static MutableQuad<BlockDestroyType, class_2680, OneOrBoth<class_2680, BlockDestroyType>, Boolean> getInteractType(class_2680 state, TornadoStats.Type stage, byte universalDL) {
        // The custom list is keyed by the string form of class_7923.field_41175.method_10221
        // applied to the state's block, and it overrides every built-in rule, including the level
        // and stage; the flag is true only when the configured type is PROTECT.
        if (ModConfig.CUSTOM_BLOCK_LIST.containsKey(class_7923.field_41175.method_10221(state.method_26204()).toString())) {
            BlockDestroyType type = ModConfig.CUSTOM_BLOCK_LIST.get(class_7923.field_41175.method_10221(state.method_26204()).toString());
            return MutableQuad.of(type, state, null, type == BlockDestroyType.PROTECT);
        }
        // Rip rules run before break and replace rules, so a state matched by more than one table
        // is always reported as a rip.
        BlockDestroyType rip = isRippableBlock(state, stage, universalDL);
        if (rip != null) {
            boolean protection = false;
            // Only RARE_RIP results carry protection; RIP and MUST_RIP report false here even when
            // the state is protective.
            if (rip == BlockDestroyType.RARE_RIP) {
                if (isProtectiveBlock(state)) {
                    protection = true;
                }
            }
            return MutableQuad.of(rip, state, null, protection);
        }
        // Break results never carry protection or replacement data.
        BlockDestroyType destroy = isBreakableBlock(state, stage, universalDL);
        if (destroy != null) {
            return MutableQuad.of(destroy, state, null, false);
        }
        // Reached only when neither rip nor break matched; the getAdditional() value of the
        // returned OneOrBoth fills the type slot, and every branch of getReplaceableState passes
        // REPLACE or RARE_REPLACE there.
        OneOrBoth<class_2680, BlockDestroyType> replacementData = getReplaceableState(state, stage, universalDL);
        if (replacementData != null) {
            boolean protection = false;
            if (isProtectiveBlock(state)) {
                protection = true;
            }
            return MutableQuad.of(replacementData.getAdditional(), state, replacementData, protection);
        }
        // Last resort for states no rule converts, e.g. concrete at level 0, where no rip, break
        // or replace branch lists concrete but isProtectiveBlock accepts it, so the result is
        // PROTECT.
        if (isProtectiveBlock(state)) {
            return MutableQuad.of(BlockDestroyType.PROTECT, state, null, true);
        }
        // null tells the caller that no rule, custom or built-in, applies under the current level
        // and stage.
        return null;
    }

    /**
     * Returns RIP, RARE_RIP or MUST_RIP, or null when the state is not rippable. Levels 0 and 1
     * have their own tables; every other byte value, including 2, negative values and anything
     * above, uses the default table. Within a stage the first matching branch wins, so the RIP
     * list beats RARE_RIP, which beats MUST_RIP.
     */
    public static BlockDestroyType isRippableBlock(class_2680 state, TornadoStats.Type stage, byte universalDL) {
        // Stage 5+ tornadoes may use the custom config's destruction level and rip profile
        byte lvl = ((stage.getByte() >= 5 && CustomTornadoConfig.getDestructionLvlOverride() > -1) ? CustomTornadoConfig.getDestructionLvlOverride() : universalDL);
        // Example: with stage byte 5, an override of -1 and universalDL 1, lvl is 1, and the
        // switch below uses whatever stage getTornadoTypeFrom returns for the configured rip type
        // rather than the caller's stage. A resolved stage outside STAGE2 to STAGE5 matches no
        // case and the method returns null.
        if (stage.getByte() >= 5) {
            stage = TornadoEntity.getTornadoTypeFrom(CustomTornadoConfig.getRipType(false));
        }
        // The level 0 table has no MUST_RIP branch, so a workbench is never ripped at level 0.
        switch (lvl) {
            case 0:
                switch (stage) {
                    case STAGE2:
                        if (state.method_27852(WCBlocks.TORNADO_DISPELLER) || Materials.isOrganicFood(state) || Materials.isStraw(state)) {
                            return BlockDestroyType.RIP;
                        } else if (Materials.isWool(state) || Materials.isSponge(state)) {
                            // At level 0, STAGE2 and STAGE3 differ only in sponge, which is
                            // RARE_RIP at STAGE2 and RIP at STAGE3.
                            return BlockDestroyType.RARE_RIP;
                        }
                        break;
                    case STAGE3:
                        if (state.method_27852(WCBlocks.TORNADO_DISPELLER) || Materials.isOrganicFood(state) || Materials.isStraw(state) || Materials.isSponge(state)) {
                            return BlockDestroyType.RIP;
                        } else if (Materials.isWool(state)) {
                            return BlockDestroyType.RARE_RIP;
                        }
                        break;
                    case STAGE4:
                        if (state.method_27852(WCBlocks.TORNADO_DISPELLER) || Materials.isOrganicFood(state) || Materials.isWool(state) || Materials.isSponge(state) || Materials.isStraw(state)) {
                            return BlockDestroyType.RIP;
                        } else if (Materials.isLeaves(state) || Materials.isOrganicLight(state) || Materials.isCoralBlocks(state)) {
                            return BlockDestroyType.RARE_RIP;
                        }
                        break;
                    case STAGE5:
                        // Same RIP list as STAGE4; planks join the rare list only here.
                        if (state.method_27852(WCBlocks.TORNADO_DISPELLER) || Materials.isOrganicFood(state) || Materials.isWool(state) || Materials.isSponge(state) || Materials.isStraw(state)) {
                            return BlockDestroyType.RIP;
                        } else if (Materials.isLeaves(state) || Materials.isPlanks(state) || Materials.isOrganicLight(state) || Materials.isCoralBlocks(state)) {
                            return BlockDestroyType.RARE_RIP;
                        }
                        break;
                }
                break;
            case 1:
                switch (stage) {
                    case STAGE2:
                        // Level 1 uses the same ten-group RIP list from STAGE2 to STAGE4 and
                        // differs per stage only in the RARE_RIP branch; a workbench is MUST_RIP,
                        // checked only after both lists fail.
                        if (Materials.isLeaves(state) || Materials.isWool(state) || Materials.isTnt(state) || Materials.isPlanks(state) || state.method_27852(WCBlocks.TORNADO_DISPELLER) || Materials.isOrganicLight(state) || Materials.isCoralBlocks(state) || Materials.isOrganicFood(state) || Materials.isStraw(state) || Materials.isSponge(state)) {
                            return BlockDestroyType.RIP;
                        } else if (Materials.isWorkbench(state)) {
                            return BlockDestroyType.MUST_RIP;
                        }
                        break;
                    case STAGE3:
                        if (Materials.isLeaves(state) || Materials.isWool(state) || Materials.isTnt(state) || Materials.isPlanks(state) || state.method_27852(WCBlocks.TORNADO_DISPELLER) || Materials.isOrganicLight(state) || Materials.isCoralBlocks(state) || Materials.isOrganicFood(state) || Materials.isStraw(state) || Materials.isSponge(state)) {
                            return BlockDestroyType.RIP;
                        } else if (Materials.isTerracotta(state)) {
                            return BlockDestroyType.RARE_RIP;
                        } else if (Materials.isWorkbench(state)) {
                            return BlockDestroyType.MUST_RIP;
                        }
                        break;
                    case STAGE4:
                        if (Materials.isLeaves(state) || Materials.isWool(state) || Materials.isTnt(state) || Materials.isPlanks(state) || state.method_27852(WCBlocks.TORNADO_DISPELLER) || Materials.isOrganicLight(state) || Materials.isCoralBlocks(state) || Materials.isOrganicFood(state) || Materials.isStraw(state) || Materials.isSponge(state)) {
                            return BlockDestroyType.RIP;
                        } else if (Materials.isTerracotta(state) || Materials.isCobblestone(state) || (Materials.isLog(state) && state.method_26204().method_9518().toString().contains("strip"))) {
                            return BlockDestroyType.RARE_RIP;
                        } else if (Materials.isWorkbench(state)) {
                            return BlockDestroyType.MUST_RIP;
                        }
                        break;
                    case STAGE5:
                        // STAGE5 moves terracotta and cobblestone up from RARE_RIP to RIP.
                        if (Materials.isLeaves(state) || Materials.isWool(state) || Materials.isTnt(state) || Materials.isPlanks(state) || state.method_27852(WCBlocks.TORNADO_DISPELLER) || Materials.isOrganicLight(state) || Materials.isCoralBlocks(state) || Materials.isOrganicFood(state) || Materials.isStraw(state) || Materials.isSponge(state) || Materials.isTerracotta(state) || Materials.isCobblestone(state)) {
                            return BlockDestroyType.RIP;
                        } else if ((Materials.isBricks(state) && !ERODE_BLOCK_MAP.containsKey(state.method_26204()) && !ERODE_BLOCK_MAP.containsValue(state.method_26204())) || Materials.isLog(state)) {
                            return BlockDestroyType.RARE_RIP;
                        } else if (Materials.isWorkbench(state)) {
                            return BlockDestroyType.MUST_RIP;
                        }
                        break;
                }
                break;
            default:
                switch (stage) {
                    case STAGE2:
                        // The default table adds isAggregate, isPathOrFarm and the
                        // state.method_26164(class_3481.field_29823) check to the RIP list from
                        // STAGE2 on.
                        if (Materials.isAggregate(state) || Materials.isLeaves(state) || state.method_26164(class_3481.field_29823) || Materials.isPathOrFarm(state) || Materials.isWool(state) || Materials.isTnt(state) || Materials.isPlanks(state) || state.method_27852(WCBlocks.TORNADO_DISPELLER) || Materials.isOrganicLight(state) || Materials.isCoralBlocks(state) || Materials.isOrganicFood(state) || Materials.isSponge(state) || Materials.isStraw(state)) {
                            return BlockDestroyType.RIP;
                        } else if (Materials.isWorkbench(state)) {
                            return BlockDestroyType.MUST_RIP;
                        }
                        break;
                    case STAGE3:
                        if (Materials.isAggregate(state) || Materials.isLeaves(state) || state.method_26164(class_3481.field_29823) || Materials.isPathOrFarm(state) || Materials.isWool(state) || Materials.isTnt(state) || Materials.isPlanks(state) || state.method_27852(WCBlocks.TORNADO_DISPELLER) || Materials.isOrganicLight(state) || Materials.isCoralBlocks(state) || Materials.isOrganicFood(state) || Materials.isSponge(state) || Materials.isStraw(state) || Materials.isTerracotta(state)) {
                            return BlockDestroyType.RIP;
                        } else if (Materials.isCobblestone(state)) {
                            return BlockDestroyType.RARE_RIP;
                        } else if (Materials.isWorkbench(state)) {
                            return BlockDestroyType.MUST_RIP;
                        }
                        break;
                    case STAGE4:
                        if (Materials.isAggregate(state) || Materials.isLeaves(state) || state.method_26164(class_3481.field_29823) || Materials.isPathOrFarm(state) || Materials.isWool(state) || Materials.isTnt(state) || Materials.isPlanks(state) || state.method_27852(WCBlocks.TORNADO_DISPELLER) || Materials.isOrganicLight(state) || Materials.isCoralBlocks(state) || Materials.isOrganicFood(state) || Materials.isSponge(state) || Materials.isStraw(state) || Materials.isTerracotta(state)) {
                            return BlockDestroyType.RIP;
                        } else if (Materials.isCobblestone(state) || (Materials.isBricks(state) && !ERODE_BLOCK_MAP.containsKey(state.method_26204()) && !ERODE_BLOCK_MAP.containsValue(state.method_26204())) || (Materials.isLog(state) && state.method_26204().method_9518().toString().contains("strip"))) {
                            return BlockDestroyType.RARE_RIP;
                        } else if (Materials.isWorkbench(state)) {
                            return BlockDestroyType.MUST_RIP;
                        }
                        break;
                    case STAGE5:
                        if (Materials.isAggregate(state) || Materials.isLeaves(state) || state.method_26164(class_3481.field_29823) || Materials.isPathOrFarm(state) || Materials.isWool(state) || Materials.isTnt(state) || Materials.isPlanks(state) || state.method_27852(WCBlocks.TORNADO_DISPELLER) || Materials.isOrganicLight(state) || Materials.isCoralBlocks(state) || Materials.isOrganicFood(state) || Materials.isSponge(state) || Materials.isStraw(state) || Materials.isTerracotta(state) || Materials.isCobblestone(state)) {
                            return BlockDestroyType.RIP;
                        } else if (Materials.isBricks(state) && !ERODE_BLOCK_MAP.containsKey(state.method_26204()) && !ERODE_BLOCK_MAP.containsValue(state.method_26204()) || Materials.isLog(state)) {
                            return BlockDestroyType.RARE_RIP;
                        } else if (Materials.isMetal(state)) {
                            return BlockDestroyType.RARE_RIP;
                        } else if (Materials.isWorkbench(state)) {
                            return BlockDestroyType.MUST_RIP;
                        }
                        break;
                }
                break;
        }
        return null;
    }

    /**
     * Returns BREAK or RARE_BREAK, or null. Level and stage resolve exactly as in isRippableBlock,
     * so the two must change together. From getInteractType it runs only after isRippableBlock
     * returned null, so a state listed in both tables is ripped, never broken.
     */
    public static BlockDestroyType isBreakableBlock(class_2680 state, TornadoStats.Type stage, byte universalDL) {
        byte lvl = ((stage.getByte() >= 5 && CustomTornadoConfig.getDestructionLvlOverride() > -1) ? CustomTornadoConfig.getDestructionLvlOverride() : universalDL);
        if (stage.getByte() >= 5) {
            stage = TornadoEntity.getTornadoTypeFrom(CustomTornadoConfig.getRipType(false));
        }
        // Lower levels spare more: at level 0 glass is at most RARE_BREAK and only from STAGE4,
        // while level 1 and the default table break glass outright from STAGE2.
        switch (lvl) {
            case 0:
                switch (stage) {
                    case STAGE2:
                        if (Materials.isPlant(state) || Materials.isWeb(state)) {
                            return BlockDestroyType.BREAK;
                        }
                        break;
                    case STAGE3:
                        if (Materials.isPlant(state) || Materials.isWeb(state)) {
                            return BlockDestroyType.BREAK;
                        } else if (Materials.isRails(state)) {
                            return BlockDestroyType.RARE_BREAK;
                        }
                        break;
                    case STAGE4:
                        if (Materials.isPlant(state) || Materials.isWeb(state)) {
                            return BlockDestroyType.BREAK;
                        } else if (Materials.isRails(state) || Materials.isGlass(state) || PuddleBlock.replaceableBlocks.contains(state.method_26204())) {
                            return BlockDestroyType.RARE_BREAK;
                        }
                        break;
                    case STAGE5:
                        // Rails and the PuddleBlock set move from RARE_BREAK to BREAK at STAGE5,
                        // and lamps and decoration appear as rare breaks.
                        if (Materials.isPlant(state) || Materials.isWeb(state) || Materials.isRails(state) || PuddleBlock.replaceableBlocks.contains(state.method_26204())) {
                            return BlockDestroyType.BREAK;
                        } else if (Materials.isGlass(state) || Materials.isLamp(state) || Materials.isDecoration(state)) {
                            return BlockDestroyType.RARE_BREAK;
                        }
                        break;
                }
                break;
            case 1:
                switch (stage) {
                    case STAGE2:
                        // Level 1 uses one seven-group BREAK list for every stage; only the rare
                        // list grows, gaining gravel at STAGE3 and cracked bricks at STAGE4.
                        if (Materials.isGlass(state) || Materials.isDecoration(state) || Materials.isRails(state) || PuddleBlock.replaceableBlocks.contains(state.method_26204()) || Materials.isPlant(state) || Materials.isLamp(state) || Materials.isWeb(state)) {
                            return BlockDestroyType.BREAK;
                        } else if (Materials.isBamboo(state)) {
                            return BlockDestroyType.RARE_BREAK;
                        }
                        break;
                    case STAGE3:
                        if (Materials.isGlass(state) || Materials.isDecoration(state) || Materials.isRails(state) || PuddleBlock.replaceableBlocks.contains(state.method_26204()) || Materials.isPlant(state) || Materials.isLamp(state) || Materials.isWeb(state)) {
                            return BlockDestroyType.BREAK;
                        } else if (Materials.isBamboo(state) || Materials.isGravel(state)) {
                            return BlockDestroyType.RARE_BREAK;
                        }
                        break;
                    case STAGE4:
                        if (Materials.isGlass(state) || Materials.isDecoration(state) || Materials.isRails(state) || PuddleBlock.replaceableBlocks.contains(state.method_26204()) || Materials.isPlant(state) || Materials.isLamp(state) || Materials.isWeb(state)) {
                            return BlockDestroyType.BREAK;
                        } else if (Materials.isBamboo(state) || Materials.isGravel(state) || Materials.isCrackedBricks(state)) {
                            return BlockDestroyType.RARE_BREAK;
                        }
                        break;
                    case STAGE5:
                        // Level 1 STAGE5 gives the same results as STAGE4.
                        if (Materials.isGlass(state) || Materials.isDecoration(state) || Materials.isRails(state) || PuddleBlock.replaceableBlocks.contains(state.method_26204()) || Materials.isPlant(state) || Materials.isLamp(state) || Materials.isWeb(state)) {
                            return BlockDestroyType.BREAK;
                        } else if (Materials.isBamboo(state) || Materials.isGravel(state) || Materials.isCrackedBricks(state)) {
                            return BlockDestroyType.RARE_BREAK;
                        }
                        break;
                }
                break;
            default:
                switch (stage) {
                    case STAGE2:
                        // In the default table bamboo and gravel are plain BREAK from STAGE2.
                        if (Materials.isGlass(state) || Materials.isDecoration(state) || Materials.isRails(state) || PuddleBlock.replaceableBlocks.contains(state.method_26204()) || Materials.isPlant(state) || Materials.isLamp(state) || Materials.isBamboo(state) || Materials.isWeb(state) || Materials.isGravel(state)) {
                            return BlockDestroyType.BREAK;
                        }
                        break;
                    case STAGE3:
                        if (Materials.isGlass(state) || Materials.isDecoration(state) || Materials.isRails(state) || PuddleBlock.replaceableBlocks.contains(state.method_26204()) || Materials.isPlant(state) || Materials.isLamp(state) || Materials.isBamboo(state) || Materials.isWeb(state) || Materials.isGravel(state)) {
                            return BlockDestroyType.BREAK;
                        } else if (Materials.isCrackedBricks(state)) {
                            return BlockDestroyType.RARE_BREAK;
                        }
                        break;
                    case STAGE4:
                        // Default STAGE4 gives the same results as STAGE3.
                        if (Materials.isGlass(state) || Materials.isDecoration(state) || Materials.isRails(state) || PuddleBlock.replaceableBlocks.contains(state.method_26204()) || Materials.isPlant(state) || Materials.isLamp(state) || Materials.isBamboo(state) || Materials.isWeb(state) || Materials.isGravel(state)) {
                            return BlockDestroyType.BREAK;
                        } else if (Materials.isCrackedBricks(state)) {
                            return BlockDestroyType.RARE_BREAK;
                        }
                        break;
                    case STAGE5:
                        // Cracked bricks join the BREAK list at STAGE5, so this stage has no
                        // RARE_BREAK branch.
                        if (Materials.isGlass(state) || Materials.isDecoration(state) || Materials.isRails(state) || PuddleBlock.replaceableBlocks.contains(state.method_26204()) || Materials.isPlant(state) || Materials.isLamp(state) || Materials.isBamboo(state) || Materials.isWeb(state) || Materials.isGravel(state) || Materials.isCrackedBricks(state)) {
                            return BlockDestroyType.BREAK;
                        }
                        break;
                }
                break;
        }
        return null;
    }

    /**
     * Returns a OneOrBoth holding either one replacement state or two states with a float, plus
     * REPLACE or RARE_REPLACE, or null when nothing applies. Level and stage resolve as in
     * isRippableBlock. Within a stage the checks run top to bottom and the first match returns, so
     * the four-block group and the two-block group are tested before stone, sandstone, concrete
     * and the erode map.
     */
    public static OneOrBoth<class_2680, BlockDestroyType> getReplaceableState(class_2680 state, TornadoStats.Type stage, byte universalDL) {
        byte lvl = ((stage.getByte() >= 5 && CustomTornadoConfig.getDestructionLvlOverride() > -1) ? CustomTornadoConfig.getDestructionLvlOverride() : universalDL);
        if (stage.getByte() >= 5) {
            stage = TornadoEntity.getTornadoTypeFrom(CustomTornadoConfig.getRipType(false));
        }
        switch (lvl) {
            case 0:
                switch (stage) {
                    case STAGE2:
                        // Four blocks map to the default state of class_2246.field_10566 and two
                        // others to that of field_10515; level 0 uses the one-state form for the
                        // four-block group up to STAGE3.
                        if (state.method_27852(class_2246.field_10219) || state.method_27852(class_2246.field_10194) || state.method_27852(class_2246.field_10362) || state.method_27852(class_2246.field_10520)) {
                            return OneOrBoth.of(class_2246.field_10566.method_9564(), BlockDestroyType.REPLACE);
                        } else if (state.method_27852(class_2246.field_22120) || state.method_27852(class_2246.field_22113)) {
                            return OneOrBoth.of(class_2246.field_10515.method_9564(), BlockDestroyType.REPLACE);
                        }
                        break;
                    case STAGE3:
                        if (state.method_27852(class_2246.field_10219) || state.method_27852(class_2246.field_10194) || state.method_27852(class_2246.field_10362) || state.method_27852(class_2246.field_10520)) {
                            return OneOrBoth.of(class_2246.field_10566.method_9564(), BlockDestroyType.REPLACE);
                        } else if (state.method_27852(class_2246.field_22120) || state.method_27852(class_2246.field_22113)) {
                            return OneOrBoth.of(class_2246.field_10515.method_9564(), BlockDestroyType.REPLACE);
                        }
                        break;
                    case STAGE4:
                        if (state.method_27852(class_2246.field_10219) || state.method_27852(class_2246.field_10194) || state.method_27852(class_2246.field_10362) || state.method_27852(class_2246.field_10520)) {
                            // The two-state form adds the default state of field_10253 with a
                            // float that rises with the stage: 0.1f here and 0.3f at STAGE5 on
                            // level 0, and 0.6f, 0.7f, 0.8f and 0.9f for STAGE2 to STAGE5 on level
                            // 1 and in the default table.
                            return OneOrBoth.of(class_2246.field_10566.method_9564(), class_2246.field_10253.method_9564(), 0.1f, BlockDestroyType.REPLACE);
                        } else if (state.method_27852(class_2246.field_22120) || state.method_27852(class_2246.field_22113)) {
                            return OneOrBoth.of(class_2246.field_10515.method_9564(), BlockDestroyType.REPLACE);
                        }
                        break;
                    case STAGE5:
                        if (state.method_27852(class_2246.field_10219) || state.method_27852(class_2246.field_10194) || state.method_27852(class_2246.field_10362) || state.method_27852(class_2246.field_10520)) {
                            return OneOrBoth.of(class_2246.field_10566.method_9564(), class_2246.field_10253.method_9564(), 0.3f, BlockDestroyType.REPLACE);
                        } else if (state.method_27852(class_2246.field_22120) || state.method_27852(class_2246.field_22113)) {
                            return OneOrBoth.of(class_2246.field_10515.method_9564(), BlockDestroyType.REPLACE);
                        } else if (ERODE_BLOCK_MAP.containsKey(state.method_26204())) {
                            class_2248 block = ERODE_BLOCK_MAP.get(state.method_26204());
                            if (block instanceof class_2465) {
                                // The target's default state is given the field_11459 value read
                                // from the input state, so that property carries over to the
                                // eroded block.
                                return OneOrBoth.of(block.method_9564().method_11657(class_2465.field_11459, state.method_11654(class_2465.field_11459)), BlockDestroyType.RARE_REPLACE);
                            }
                        }
                        break;
                }
                break;
            case 1:
                switch (stage) {
                    case STAGE2:
                        // From level 1 on, even STAGE2 uses the two-state form for the four-block
                        // group.
                        if (state.method_27852(class_2246.field_10219) || state.method_27852(class_2246.field_10194) || state.method_27852(class_2246.field_10362) || state.method_27852(class_2246.field_10520)) {
                            return OneOrBoth.of(class_2246.field_10566.method_9564(), class_2246.field_10253.method_9564(), 0.6f, BlockDestroyType.REPLACE);
                        } else if (state.method_27852(class_2246.field_22120) || state.method_27852(class_2246.field_22113)) {
                            return OneOrBoth.of(class_2246.field_10515.method_9564(), BlockDestroyType.REPLACE);
                        }
                        break;
                    case STAGE3:
                        if (state.method_27852(class_2246.field_10219) || state.method_27852(class_2246.field_10194) || state.method_27852(class_2246.field_10362) || state.method_27852(class_2246.field_10520)) {
                            return OneOrBoth.of(class_2246.field_10566.method_9564(), class_2246.field_10253.method_9564(), 0.7f, BlockDestroyType.REPLACE);
                        } else if (state.method_27852(class_2246.field_22120) || state.method_27852(class_2246.field_22113)) {
                            return OneOrBoth.of(class_2246.field_10515.method_9564(), BlockDestroyType.REPLACE);
                        } else if (ERODE_BLOCK_MAP.containsKey(state.method_26204())) {
                            class_2248 block = ERODE_BLOCK_MAP.get(state.method_26204());
                            if (block instanceof class_2465) {
                                // As at level 0 STAGE5, level 1 STAGE3 erodes only keys whose
                                // target is an instance of class_2465, and only as RARE_REPLACE.
                                return OneOrBoth.of(block.method_9564().method_11657(class_2465.field_11459, state.method_11654(class_2465.field_11459)), BlockDestroyType.RARE_REPLACE);
                            }
                        }
                        break;
                    case STAGE4:
                        if (state.method_27852(class_2246.field_10219) || state.method_27852(class_2246.field_10194) || state.method_27852(class_2246.field_10362) || state.method_27852(class_2246.field_10520) || state.method_27852(class_2246.field_10520)) {
                            return OneOrBoth.of(class_2246.field_10566.method_9564(), class_2246.field_10253.method_9564(), 0.8f, BlockDestroyType.REPLACE);
                        } else if (state.method_27852(class_2246.field_22120) || state.method_27852(class_2246.field_22113)) {
                            return OneOrBoth.of(class_2246.field_10515.method_9564(), BlockDestroyType.REPLACE);
                        } else if (Materials.isDefaultStone(state)) {
                            return OneOrBoth.of(class_2246.field_10255.method_9564(), class_2246.field_43227.method_9564(), 0.02f, BlockDestroyType.RARE_REPLACE);
                        } else if (ERODE_BLOCK_MAP.containsKey(state.method_26204())) {
                            class_2248 block = ERODE_BLOCK_MAP.get(state.method_26204());
                            if (block instanceof class_2465) {
                                // At level 1 STAGE4 a class_2465 target is REPLACE while any other
                                // target is RARE_REPLACE; STAGE5 makes both REPLACE.
                                return OneOrBoth.of(block.method_9564().method_11657(class_2465.field_11459, state.method_11654(class_2465.field_11459)), BlockDestroyType.REPLACE);
                            } else {
                                return OneOrBoth.of(block.method_9564(), BlockDestroyType.RARE_REPLACE);
                            }
                        }
                        break;
                    case STAGE5:
                        if (state.method_27852(class_2246.field_10219) || state.method_27852(class_2246.field_10194) || state.method_27852(class_2246.field_10362) || state.method_27852(class_2246.field_10520)) {
                            return OneOrBoth.of(class_2246.field_10566.method_9564(), class_2246.field_10253.method_9564(), 0.9f, BlockDestroyType.REPLACE);
                        } else if (state.method_27852(class_2246.field_22120) || state.method_27852(class_2246.field_22113)) {
                            return OneOrBoth.of(class_2246.field_10515.method_9564(), BlockDestroyType.REPLACE);
                        } else if (Materials.isDefaultStone(state)) {
                            return OneOrBoth.of(class_2246.field_10255.method_9564(), class_2246.field_43227.method_9564(), 0.02f, BlockDestroyType.RARE_REPLACE);
                        } else if (Materials.isSandstone(state)) {
                            // Sandstone splits on whether the string form of method_9518() of its
                            // block contains "red": those get one state, the rest get two states
                            // with 0.02f. No other level or stage has a sandstone branch.
                            if (state.method_26204().method_9518().toString().contains("red")) {
                                return OneOrBoth.of(class_2246.field_10534.method_9564(), BlockDestroyType.RARE_REPLACE);
                            } else {
                                return OneOrBoth.of(class_2246.field_10102.method_9564(), class_2246.field_42728.method_9564(), 0.02f, BlockDestroyType.RARE_REPLACE);
                            }
                        } else if (Materials.isConcrete(state)) {
                            // A concrete state missing from CONCRETE_TO_POWDER_MAP returns null
                            // here, so the erode check below is never reached for it and
                            // getInteractType falls back to PROTECT through isProtectiveBlock.
                            if (CONCRETE_TO_POWDER_MAP.containsKey(state.method_26204())) {
                                return OneOrBoth.of(CONCRETE_TO_POWDER_MAP.get(state.method_26204()).method_9564(), BlockDestroyType.RARE_REPLACE);
                            } else {
                                return null;
                            }
                        } else if (ERODE_BLOCK_MAP.containsKey(state.method_26204())) {
                            class_2248 block = ERODE_BLOCK_MAP.get(state.method_26204());
                            if (block instanceof class_2465) {
                                return OneOrBoth.of(block.method_9564().method_11657(class_2465.field_11459, state.method_11654(class_2465.field_11459)), BlockDestroyType.REPLACE);
                            } else {
                                return OneOrBoth.of(block.method_9564(), BlockDestroyType.REPLACE);
                            }
                        }
                        break;
                }
                break;
            default:
                switch (stage) {
                    case STAGE2:
                        if (state.method_27852(class_2246.field_10219) || state.method_27852(class_2246.field_10194) || state.method_27852(class_2246.field_10362) || state.method_27852(class_2246.field_10520)) {
                            return OneOrBoth.of(class_2246.field_10566.method_9564(), class_2246.field_10253.method_9564(), 0.6f, BlockDestroyType.REPLACE);
                        } else if (state.method_27852(class_2246.field_22120) || state.method_27852(class_2246.field_22113)) {
                            return OneOrBoth.of(class_2246.field_10515.method_9564(), BlockDestroyType.REPLACE);
                        }
                        break;
                    case STAGE3:
                        if (state.method_27852(class_2246.field_10219) || state.method_27852(class_2246.field_10194) || state.method_27852(class_2246.field_10362) || state.method_27852(class_2246.field_10520)) {
                            return OneOrBoth.of(class_2246.field_10566.method_9564(), class_2246.field_10253.method_9564(), 0.7f, BlockDestroyType.REPLACE);
                        } else if (state.method_27852(class_2246.field_22120) || state.method_27852(class_2246.field_22113)) {
                            return OneOrBoth.of(class_2246.field_10515.method_9564(), BlockDestroyType.REPLACE);
                        } else if (ERODE_BLOCK_MAP.containsKey(state.method_26204())) {
                            // Default STAGE3 erodes every key, keeping field_11459 for class_2465
                            // targets, but only as RARE_REPLACE.
                            class_2248 block = ERODE_BLOCK_MAP.get(state.method_26204());
                            if (block instanceof class_2465) {
                                return OneOrBoth.of(block.method_9564().method_11657(class_2465.field_11459, state.method_11654(class_2465.field_11459)), BlockDestroyType.RARE_REPLACE);
                            } else {
                                return OneOrBoth.of(block.method_9564(), BlockDestroyType.RARE_REPLACE);
                            }
                        }
                        break;
                    case STAGE4:
                        if (state.method_27852(class_2246.field_10219) || state.method_27852(class_2246.field_10194) || state.method_27852(class_2246.field_10362) || state.method_27852(class_2246.field_10520)) {
                            return OneOrBoth.of(class_2246.field_10566.method_9564(), class_2246.field_10253.method_9564(), 0.8f, BlockDestroyType.REPLACE);
                        } else if (state.method_27852(class_2246.field_22120) || state.method_27852(class_2246.field_22113)) {
                            return OneOrBoth.of(class_2246.field_10515.method_9564(), BlockDestroyType.REPLACE);
                        } else if (Materials.isDefaultStone(state)) {
                            // Default STAGE4 matches level 1 STAGE4 except that a target that is
                            // not an instance of class_2465 is REPLACE here, not RARE_REPLACE.
                            return OneOrBoth.of(class_2246.field_10255.method_9564(), class_2246.field_43227.method_9564(), 0.02f, BlockDestroyType.RARE_REPLACE);
                        } else if (ERODE_BLOCK_MAP.containsKey(state.method_26204())) {
                            class_2248 block = ERODE_BLOCK_MAP.get(state.method_26204());
                            if (block instanceof class_2465) {
                                return OneOrBoth.of(block.method_9564().method_11657(class_2465.field_11459, state.method_11654(class_2465.field_11459)), BlockDestroyType.REPLACE);
                            } else {
                                return OneOrBoth.of(block.method_9564(), BlockDestroyType.REPLACE);
                            }
                        }
                        break;
                    case STAGE5:
                        if (state.method_27852(class_2246.field_10219) || state.method_27852(class_2246.field_10194) || state.method_27852(class_2246.field_10362) || state.method_27852(class_2246.field_10520)) {
                            return OneOrBoth.of(class_2246.field_10566.method_9564(), class_2246.field_10253.method_9564(), 0.9f, BlockDestroyType.REPLACE);
                        } else if (state.method_27852(class_2246.field_22120) || state.method_27852(class_2246.field_22113)) {
                            return OneOrBoth.of(class_2246.field_10515.method_9564(), BlockDestroyType.REPLACE);
                        } else if (Materials.isDefaultStone(state)) {
                            return OneOrBoth.of(class_2246.field_10255.method_9564(), class_2246.field_43227.method_9564(), 0.02f, BlockDestroyType.RARE_REPLACE);
                        } else if (Materials.isConcrete(state)) {
                            if (CONCRETE_TO_POWDER_MAP.containsKey(state.method_26204())) {
                                return OneOrBoth.of(CONCRETE_TO_POWDER_MAP.get(state.method_26204()).method_9564(), BlockDestroyType.RARE_REPLACE);
                            } else {
                                return null;
                            }
                        } else if (ERODE_BLOCK_MAP.containsKey(state.method_26204())) {
                            class_2248 block = ERODE_BLOCK_MAP.get(state.method_26204());
                            if (block instanceof class_2465) {
                                return OneOrBoth.of(block.method_9564().method_11657(class_2465.field_11459, state.method_11654(class_2465.field_11459)), BlockDestroyType.REPLACE);
                            } else {
                                return OneOrBoth.of(block.method_9564(), BlockDestroyType.REPLACE);
                            }
                        }
                        break;
                }
                break;
        }
        return null;
    }

    /**
     * True for bricks, concrete and metal, and for any state whose block's method_36555() is
     * strictly above 25.0F while state.method_26227().method_15769() is true; a value of exactly
     * 25.0F does not count. getInteractType uses it both as the flag on RARE_RIP and replace
     * results and as the source of the last-resort PROTECT result.
     */
    public static boolean isProtectiveBlock(class_2680 state) {
        if (Materials.isBricks(state) || Materials.isConcrete(state) || Materials.isMetal(state) || (state.method_26204().method_36555() > 25.0F && state.method_26227().method_15769())) {
            return true;
        }
        return false;
    }

    /**
     * Decides drops from the decoration group alone; whether the tornado breaks the state is
     * decided separately in isBreakableBlock.
     */
    public static boolean shouldStateDrop(class_2680 state) {
        return Materials.isDecoration(state);
    }

    /**
     * Each level's list holds every group of the level below and adds more, so raising the level
     * never drops a state; a level with no case returns false.
     */
    public static boolean canWindCoreGrab(class_2680 state, WindCore.WindCoreLevel lvl) {
        // Any state with a property whose method_11902() is class_2756.class is refused before the
        // level lists are consulted, whatever its material.
        if (state.method_28501().stream().anyMatch(p -> p.method_11902() == class_2756.class)) {
            return false;
        }
        switch (lvl) {
            case STAGE2:
                // STAGE2 has eight groups; STAGE3 keeps them and adds TNT, planks, the dispeller
                // block, light sources, coral, workbench, aggregate and gravel.
                if (Materials.isOrganicFood(state) || Materials.isStraw(state) || Materials.isSponge(state) || Materials.isWool(state) || Materials.isGlass(state) || Materials.isSnow(state) || Materials.isBamboo(state) || Materials.isLeaves(state)) {
                    return true;
                }
                return false;
            case STAGE3:
                if (Materials.isLeaves(state) || Materials.isWool(state) || Materials.isTnt(state) || Materials.isPlanks(state) || state.method_27852(WCBlocks.TORNADO_DISPELLER) || Materials.isOrganicLight(state) || Materials.isCoralBlocks(state) || Materials.isOrganicFood(state) || Materials.isStraw(state) || Materials.isSponge(state) || Materials.isWorkbench(state) || Materials.isAggregate(state) || Materials.isSnow(state) || Materials.isGravel(state) || Materials.isBamboo(state) || Materials.isGlass(state)) {
                    return true;
                }
                return false;
            case STAGE4:
                // STAGE4 adds terracotta, cobblestone and logs of any kind to the STAGE3 list.
                if (Materials.isLeaves(state) || Materials.isWool(state) || Materials.isTnt(state) || Materials.isPlanks(state) || state.method_27852(WCBlocks.TORNADO_DISPELLER) || Materials.isOrganicLight(state) || Materials.isCoralBlocks(state) || Materials.isOrganicFood(state) || Materials.isStraw(state) || Materials.isSponge(state) || Materials.isWorkbench(state) || Materials.isAggregate(state) || Materials.isSnow(state) || Materials.isGravel(state) || Materials.isTerracotta(state) || Materials.isBamboo(state) || Materials.isGlass(state) || Materials.isCobblestone(state) || Materials.isLog(state)) {
                    return true;
                }
                return false;
            case STAGE5:
                // Only STAGE5 takes bricks, stone, concrete and metal, which covers every material
                // group isProtectiveBlock names.
                if (Materials.isLeaves(state) || Materials.isWool(state) || Materials.isTnt(state) || Materials.isGlass(state) || Materials.isPlanks(state) || state.method_27852(WCBlocks.TORNADO_DISPELLER) || Materials.isOrganicLight(state) || Materials.isCoralBlocks(state) || Materials.isOrganicFood(state) || Materials.isStraw(state) || Materials.isSponge(state) || Materials.isWorkbench(state) || Materials.isAggregate(state) || Materials.isSnow(state) || Materials.isGravel(state) || Materials.isTerracotta(state) || Materials.isBricks(state) || Materials.isCobblestone(state) || Materials.isBamboo(state) || Materials.isLog(state) || Materials.isStone(state) || Materials.isConcrete(state) || Materials.isMetal(state)) {
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * PROTECT belongs to none of the three families tested below, and every other constant belongs
     * to exactly one, so a switch on the families plus PROTECT covers all values.
     */
    public enum BlockDestroyType {
        BREAK, RIP, REPLACE, RARE_BREAK, RARE_REPLACE, RARE_RIP, MUST_RIP, PROTECT;

        /**
         * Treats the plain, rare and must variants as one family so a check on the kind of action
         * need not list each variant.
         */
        public boolean isRip() {
            return this == RIP || this == RARE_RIP || this == MUST_RIP;
        }

        public boolean isBreak() {
            return this == BREAK || this == RARE_BREAK;
        }

        public boolean isReplace() {
            return this == REPLACE || this == RARE_REPLACE;
        }
    }
}
