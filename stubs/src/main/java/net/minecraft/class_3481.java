// Stand-in for Minecraft 1.21.8's BlockTags (class_3481): block tag keys; membership is kept by the block registry (filled in class_2246).
package net.minecraft;

/**
 * Declares only a subset of the game's BlockTags, and its fields are non-final and raw-typed,
 * unlike the game's public static final TagKey<Block> constants.
 */
public class class_3481 {
    public static class_6862 field_15461 = of("coral_blocks"); // CORAL_BLOCKS
    public static class_6862 field_15462 = of("saplings"); // SAPLINGS
    public static class_6862 field_15463 = of("rails"); // RAILS
    public static class_6862 field_15466 = of("sand"); // SAND
    public static class_6862 field_15468 = of("wooden_slabs"); // WOODEN_SLABS
    public static class_6862 field_15470 = of("flower_pots"); // FLOWER_POTS
    public static class_6862 field_15471 = of("planks"); // PLANKS
    public static class_6862 field_15475 = of("logs"); // LOGS
    public static class_6862 field_15476 = of("wall_corals"); // WALL_CORALS
    public static class_6862 field_15477 = of("wooden_pressure_plates"); // WOODEN_PRESSURE_PLATES
    public static class_6862 field_15479 = of("wool_carpets"); // WOOL_CARPETS
    public static class_6862 field_15481 = of("wool"); // WOOL
    public static class_6862 field_15483 = of("coral_plants"); // CORAL_PLANTS
    public static class_6862 field_15488 = of("corals"); // CORALS
    public static class_6862 field_15491 = of("wooden_trapdoors"); // WOODEN_TRAPDOORS
    public static class_6862 field_15493 = of("buttons"); // BUTTONS
    public static class_6862 field_15494 = of("wooden_doors"); // WOODEN_DOORS
    public static class_6862 field_15499 = of("wooden_buttons"); // WOODEN_BUTTONS
    public static class_6862 field_15501 = of("banners"); // BANNERS
    public static class_6862 field_15502 = of("wooden_stairs"); // WOODEN_STAIRS
    public static class_6862 field_15503 = of("leaves"); // LEAVES
    public static class_6862 field_16443 = of("beds"); // BEDS
    public static class_6862 field_17619 = of("wooden_fences"); // WOODEN_FENCES
    public static class_6862 field_20339 = of("flowers"); // FLOWERS
    public static class_6862 field_20341 = of("crops"); // CROPS
    public static class_6862 field_21954 = of("wart_blocks"); // WART_BLOCKS
    public static class_6862 field_24076 = of("pressure_plates"); // PRESSURE_PLATES
    public static class_6862 field_25147 = of("fence_gates"); // FENCE_GATES
    public static class_6862 field_25806 = of("base_stone_overworld"); // BASE_STONE_OVERWORLD
    public static class_6862 field_25807 = of("base_stone_nether"); // BASE_STONE_NETHER
    public static class_6862 field_26983 = of("candles"); // CANDLES
    public static class_6862 field_26984 = of("candle_cakes"); // CANDLE_CAKES
    public static class_6862 field_29822 = of("dirt"); // DIRT
    public static class_6862 field_29823 = of("snow"); // SNOW
    public static class_6862 field_36265 = of("terracotta"); // TERRACOTTA
    public static class_6862 field_37399 = of("sculk_replaceable"); // SCULK_REPLACEABLE
    public static class_6862 field_40986 = of("bamboo_blocks"); // BAMBOO_BLOCKS
    public static class_6862 field_41282 = of("all_signs"); // ALL_SIGNS
    public static class_6862 field_45063 = of("concrete_powder"); // CONCRETE_POWDER
    public static class_6862 field_49051 = of("blocks_wind_charge_explosions"); // BLOCKS_WIND_CHARGE_EXPLOSIONS

    private static class_6862<class_2248> of(String name) {
        return class_6862.of("block", class_2960.method_60656(name));
    }
}
