/*
 * Static predicates sort a block state into material groups, and four helpers build block settings
 * for a given registry key. Each predicate combines checks against specific block constants,
 * block-tag membership, instanceof tests on the block class and substring searches on the string
 * form of the block's method_9518 result. Several predicates are built from others: isPlanks from
 * isWood and isLog, isAggregate from the tags isDirt and isSand use, isCrackedBricks from
 * isBricks, and isOcean from isWater. The string checks match anywhere in that string, so any
 * block whose string form contains the searched text is included.
 */
package net.jaltevia.help;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2261;
import net.minecraft.class_2358;
import net.minecraft.class_2363;
import net.minecraft.class_2401;
import net.minecraft.class_2413;
import net.minecraft.class_2527;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_3486;
import net.minecraft.class_3749;
import net.minecraft.class_3922;
import net.minecraft.class_4863;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_8926;
import net.jaltevia.block.AdjustableCanopyBlock;
import net.jaltevia.registry.WCBlocks;

public class Materials {
    public static boolean isWater(class_2680 state) { return state.method_26204() == class_2246.field_10382; }

    /**
     * Water counts as shallow when its fluid level from method_15761 is below 4; the first block
     * constant counts whatever its level.
     */
    public static boolean isShallowWater(class_2680 state) { return state.method_26204() == class_2246.field_27097 || (isWater(state) && state.method_26227().method_15761() < 4); }

    public static boolean isLava(class_2680 state) { return state.method_26204() == class_2246.field_10164; }

    /**
     * True for any state whose fluid state is not empty, so blocks holding a fluid count as well
     * as the fluid blocks themselves.
     */
    public static boolean isLiquid(class_2680 state) { return !state.method_26227().method_15769(); }

    public static boolean isPlant(class_2680 state) { return state.method_26204() instanceof class_2261 || state.method_26164(class_3481.field_20341) || state.method_26164(class_3481.field_15462) || state.method_26204() instanceof class_4863; }

    /**
     * Unlike isPlant, this leaves out class_4863 blocks and rejects anything carrying
     * class_3481.field_20341, even a class_2261.
     */
    public static boolean isPlantNoCrops(class_2680 state) { return (state.method_26204() instanceof class_2261 || state.method_26164(class_3481.field_15462)) && !state.method_26164(class_3481.field_20341); }

    /**
     * Besides the block classes, a state counts as heat when its fluid is in the
     * class_3486.field_15518 fluid tag.
     */
    public static boolean isHeat(class_2680 state) { return state.method_26204() instanceof class_3922 || state.method_26204() instanceof class_2358 || state.method_26204() instanceof class_3749 || state.method_26204() instanceof class_2527 || state.method_26227().method_15767(class_3486.field_15518) || state.method_26204() instanceof class_2413 || state.method_26204() instanceof class_2363; }

    public static boolean isMetal(class_2680 state) {
        // The ore test runs first, so a name containing both ore and a metal word returns false.
        // Because it is a substring check, any name with the letters ore anywhere is rejected too.
        final boolean ore = state.method_26204().method_9518().toString().contains("ore");
        if (ore) return false;
        final String name = state.method_26204().method_9518().toString();
        return name.contains("copper") || name.contains("diamond") || name.contains("lapis") || name.contains("gold") || name.contains("emerald")
                || name.contains("netherite") || name.contains("piston") || name.contains("iron");
    }

    public static boolean isTnt(class_2680 state) { return state.method_26204() == class_2246.field_10375; }

    public static boolean isDenseIce(class_2680 state) { return state.method_26204() == class_2246.field_10384 || state.method_26204() == class_2246.field_10225; }

    /**
     * Needs the first tag and excludes the second, while isWool accepts either tag.
     */
    public static boolean isWoolNoCarpets(class_2680 state) { return state.method_26164(class_3481.field_15481) && !state.method_26164(class_3481.field_15479); }

    public static boolean isWool(class_2680 state) { return state.method_26164(class_3481.field_15481) || state.method_26164(class_3481.field_15479); }

    public static boolean isCactus(class_2680 state) { return state.method_26204() == class_2246.field_10029; }

    /**
     * The field_10029 constant checked here is the one isCactus tests, so every state isCactus
     * accepts also counts as bamboo.
     */
    public static boolean isBamboo(class_2680 state) { return state.method_26164(class_3481.field_40986) || state.method_27852(class_2246.field_10211) || state.method_27852(class_2246.field_10021) || state.method_27852(class_2246.field_10029) || state.method_27852(class_2246.field_37546); }

    /**
     * The union of the two tags that isDirt and isSand each test alone.
     */
    public static boolean isAggregate(class_2680 state) { return state.method_26164(class_3481.field_29822) || state.method_26164(class_3481.field_15466); }

    public static boolean isPathOrFarm(class_2680 state) { return state.method_27852(class_2246.field_10362) || state.method_27852(class_2246.field_10194); }

    public static boolean isDirt(class_2680 state) { return state.method_26164(class_3481.field_29822); }

    public static boolean isDecoration(class_2680 state) { return state.method_26164(class_3481.field_41282) || state.method_26164(class_3481.field_15479) || state.method_26164(class_3481.field_15470) || state.method_26164(class_3481.field_26983) || state.method_26164(class_3481.field_21954) || state.method_26164(class_3481.field_20339) || state.method_26164(class_3481.field_16443) || state.method_26164(class_3481.field_15501) || state.method_26164(class_3481.field_15493) || state.method_26164(class_3481.field_24076) || state.method_26204() instanceof class_2527 || state.method_26204() instanceof class_3749 || state.method_26204() instanceof class_2401 || state.method_26204() instanceof AdjustableCanopyBlock; }

    public static boolean isWiring(class_2680 state) { return state.method_26204() == class_2246.field_10523 || state.method_26204() == class_2246.field_10091 || state.method_26204() == class_2246.field_10377 || state.method_26204() == class_2246.field_10450; }

    public static boolean isWeb(class_2680 state) { return state.method_26204() == class_2246.field_10343 || state.method_27852(class_2246.field_10589); }

    public static boolean isRails(class_2680 state) { return state.method_26164(class_3481.field_15463); }

    public static boolean isSand(class_2680 state) { return state.method_26164(class_3481.field_15466); }

    public static boolean isGravel(class_2680 state) { return state.method_27852(class_2246.field_10255) || state.method_26164(class_3481.field_45063); }

    /**
     * Blocks carrying class_3481.field_45063, the tag isGravel accepts, are never counted as
     * concrete even when their name matches.
     */
    public static boolean isConcrete(class_2680 state) { return state.method_26204().method_9518().toString().contains("concrete") && !state.method_26164(class_3481.field_45063); }

    public static boolean isRedSand(class_2680 state) { return state.method_26204() == class_2246.field_10534; }

    public static boolean isGlass(class_2680 state) { return state.method_26204().method_9518().toString().contains("glass"); }

    public static boolean isLamp(class_2680 state) { return state.method_26204() == class_2246.field_10524 || state.method_27852(class_2246.field_10171); }

    public static boolean isLeaves(class_2680 state) { return state.method_26164(class_3481.field_15503) || state.method_26204() == class_2246.field_10541 || state.method_26204() == class_2246.field_22115; }

    public static boolean isVentilated(class_2680 state) { return state.method_26204() instanceof class_8926 || state.method_26164(class_3481.field_15503) || state.method_26204() == WCBlocks.VENTILATED_CELL; }

    public static boolean isCobblestone(class_2680 state) { return state.method_26204().method_9518().toString().contains("cobble"); }

    /**
     * A block counts as planks when isWood accepts it but it neither carries
     * class_3481.field_15475 nor has hyphae in its name, so wood-named blocks without that tag
     * count as planks.
     */
    public static boolean isPlanks(class_2680 state) { return isWood(state) && !isLog(state); }

    /**
     * Because && binds tighter than ||, method_51367 gates only the bracketed name and tag checks;
     * the last two block constants match even when method_51367 is false.
     */
    public static boolean isWood(class_2680 state) { return state.method_51367() && (state.method_26204().method_9518().toString().contains("wood") || state.method_26164(class_3481.field_15475) || state.method_26204().method_9518().toString().contains("hyphae") || state.method_26164(class_3481.field_17619) || state.method_26164(class_3481.field_15494) || state.method_26164(class_3481.field_15491) || state.method_26164(class_3481.field_15471) || state.method_26164(class_3481.field_15502) || state.method_26164(class_3481.field_15468)) || state.method_27852(class_2246.field_10504) || state.method_27852(class_2246.field_40276); }

    /**
     * Also matches any name containing tiles; isCrackedBricks narrows this to names that also
     * contain cracked.
     */
    public static boolean isBricks(class_2680 state) { return state.method_26204().method_9518().toString().contains("brick") || state.method_26204().method_9518().toString().contains("tiles"); }

    public static boolean isCrackedBricks(class_2680 state) { return isBricks(state) && state.method_26204().method_9518().toString().contains("cracked"); }

    public static boolean isDefaultStone(class_2680 state) { return state.method_27852(class_2246.field_10340) || state.method_27852(class_2246.field_10115); }

    public static boolean isNotStairsWallOrSlab(class_2680 state) {
        final String s = state.method_26204().method_9518().toString();
        // These are substring checks, so any name containing slab, stairs or wall anywhere fails.
        return !s.contains("slab") && !s.contains("stairs") && !s.contains("wall");
    }

    public static boolean isSandstone(class_2680 state) {
        final String s = state.method_26204().method_9518().toString();
        return s.contains("sandstone");
    }

    /**
     * Tag class_3481.field_37399 counts only for states that are not aggregates, so dirt- or
     * sand-tagged states in it are excluded; end_stone is matched by name.
     */
    public static boolean isStone(class_2680 state) { return state.method_26164(class_3481.field_25806) || state.method_26164(class_3481.field_25807) || (state.method_26164(class_3481.field_37399) && !isAggregate(state)) || state.method_26204().method_9518().toString().contains("end_stone"); }

    public static boolean isSnow(class_2680 state) { return state.method_26164(class_3481.field_29823); }

    public static boolean isLog(class_2680 state) { return state.method_26164(class_3481.field_15475) || state.method_26204().method_9518().toString().contains("hyphae"); }

    /**
     * Any water block counts as ocean through isWater, alongside four tags and four single block
     * constants.
     */
    public static boolean isOcean(class_2680 state) { return state.method_26164(class_3481.field_15461) || state.method_26164(class_3481.field_15488) || state.method_26164(class_3481.field_15483) || state.method_26164(class_3481.field_15476) || isWater(state) || state.method_26204() == class_2246.field_10376 || state.method_26204() == class_2246.field_10238 || state.method_26204() == class_2246.field_9993 || state.method_26204() == class_2246.field_10463; }

    public static boolean isCoralBlocks(class_2680 state) { return state.method_26164(class_3481.field_15461); }

    public static boolean isOrganicLight(class_2680 state) { return state.method_27852(class_2246.field_22122) || state.method_26204().method_9518().toString().contains("froglight"); }

    public static boolean isOrganicFood(class_2680 state) { return state.method_27852(class_2246.field_46282) || state.method_27852(class_2246.field_10147) || state.method_27852(class_2246.field_46283) || state.method_26204().method_9518().toString().contains("cake") || state.method_27852(class_2246.field_10556) || state.method_27852(class_2246.field_10580) || state.method_27852(class_2246.field_10240); }

    public static boolean isFence(class_2680 state) { return state.method_26164(class_3481.field_17619) || state.method_26164(class_3481.field_25147); }

    public static boolean isTerracotta(class_2680 state) { return state.method_26164(class_3481.field_36265); }

    public static boolean isSponge(class_2680 state) { return state.method_27852(class_2246.field_10258) || state.method_27852(class_2246.field_10562); }

    public static boolean isStraw(class_2680 state) { return state.method_27852(class_2246.field_10359) || state.method_27852(class_2246.field_22422); }

    /**
     * Six distinct block constants count; field_9980 appears three times in the chain.
     */
    public static boolean isWorkbench(class_2680 state) { return state.method_27852(class_2246.field_9980) || state.method_27852(class_2246.field_16331) || state.method_27852(class_2246.field_16336) || state.method_27852(class_2246.field_16329) || state.method_27852(class_2246.field_16330) || state.method_27852(class_2246.field_10083) || state.method_27852(class_2246.field_9980) || state.method_27852(class_2246.field_9980); }

    /**
     * Each settings builder passes key to method_63500 last. solid starts from fresh settings with
     * method_51369, while nonSolid uses method_51370 and method_9634 instead.
     */
    public static class_4970.class_2251 solid(class_5321<class_2248> key) { return class_4970.class_2251.method_9637().method_51369().method_63500(key); }

    public static class_4970.class_2251 nonSolid(class_5321<class_2248> key) { return class_4970.class_2251.method_9637().method_51370().method_9634().method_63500(key); }

    /**
     * Starts from method_9630(block), so the given block's settings are the base instead of fresh
     * ones, then applies the new key.
     */
    public static class_4970.class_2251 copy(class_5321<class_2248> key, class_4970 block) { return class_4970.class_2251.method_9630(block).method_63500(key); }

    /**
     * Repeats the nonSolid chain and adds method_51371 before the key.
     */
    public static class_4970.class_2251 replaceable(class_5321<class_2248> key) { return class_4970.class_2251.method_9637().method_51370().method_9634().method_51371().method_63500(key); }
}
