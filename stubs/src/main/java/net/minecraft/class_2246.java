// Stand-in for Minecraft 1.21.8's Blocks (class_2246): the vanilla blocks the mod reads, each registered as minecraft:<name>.
package net.minecraft;

/**
 * Registers a fixed set of vanilla blocks under minecraft:<name> ids when the class loads, each
 * built by its factory from settings that already carry the block's registry key, and then binds
 * hard-wired tag memberships to those blocks in the static block. Unlike the game, this stub fixes
 * tag contents in code rather than loading them from data packs. It also builds many blocks that
 * the game gives their own classes from the generic block class instead (falling blocks, fluids,
 * redstone parts, cauldrons, bells, lecterns, the chest), so they lack that class's behaviour and
 * block-state properties.
 */
public class class_2246 {
    public static final class_2248 field_9980 = register("crafting_table", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(2.5f).sounds(class_2498.WOOD)); // CRAFTING_TABLE
    public static final class_2248 field_9987 = register("bedrock", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(-1.0f, 3600000.0f).sounds(class_2498.STONE)); // BEDROCK
    public static final class_2248 field_9993 = register("kelp", S -> new class_4863(S) { }, class_4970.class_2251.method_9637().fluid(class_3610.WATER).ticksRandomly().sounds(class_2498.GRASS)); // KELP
    public static final class_2248 field_9999 = register("acacia_wood", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // ACACIA_WOOD
    public static final class_2248 field_10010 = register("dark_oak_log", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // DARK_OAK_LOG
    public static final class_2248 field_10011 = register("blue_concrete", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.8f).sounds(class_2498.STONE)); // BLUE_CONCRETE
    public static final class_2248 field_10021 = register("chorus_plant", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.4f).translucent().shape(class_2248.method_9541(3, 0, 3, 13, 13, 13)).ticksRandomly().sounds(class_2498.WOOD)); // CHORUS_PLANT
    public static final class_2248 field_10022 = register("orange_concrete_powder", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.5f).sounds(class_2498.SAND)); // ORANGE_CONCRETE_POWDER
    public static final class_2248 field_10023 = register("brown_concrete_powder", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.5f).sounds(class_2498.SAND)); // BROWN_CONCRETE_POWDER
    public static final class_2248 field_10029 = register("cactus", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.4f).ticksRandomly().shape(class_2248.method_9541(1, 0, 1, 15, 15, 15)).sounds(class_2498.WOOL)); // CACTUS
    public static final class_2248 field_10036 = register("fire", S -> new class_2358(S), class_4970.class_2251.method_9637().method_9634().method_51371().luminance(15).shape(class_265.empty()).sounds(class_2498.WOOL)); // FIRE
    public static final class_2248 field_10037 = register("spruce_log", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // SPRUCE_LOG
    public static final class_2248 field_10038 = register("gray_concrete", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.8f).sounds(class_2498.STONE)); // GRAY_CONCRETE
    public static final class_2248 field_10056 = register("stone_bricks", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.5f, 6.0f).sounds(class_2498.STONE)); // STONE_BRICKS
    public static final class_2248 field_10058 = register("red_concrete", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.8f).sounds(class_2498.STONE)); // RED_CONCRETE
    public static final class_2248 field_10083 = register("loom", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(2.5f).sounds(class_2498.WOOD)); // LOOM
    public static final class_2248 field_10084 = register("stripped_jungle_wood", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // STRIPPED_JUNGLE_WOOD
    /**
     * Generic block here; the game's redstone wire is its own class with power and side-connection
     * properties, and the same holds for the comparator, repeater and redstone torch registered
     * below.
     */
    public static final class_2248 field_10091 = register("redstone_wire", S -> new class_2248(S), class_4970.class_2251.method_9637().method_9634().shape(class_2248.method_9541(0, 0, 0, 16, 1, 16)).sounds(class_2498.STONE)); // REDSTONE_WIRE
    public static final class_2248 field_10092 = register("magma_block", S -> new class_2413(S), class_4970.class_2251.method_9637().strength(0.5f).luminance(3).sounds(class_2498.STONE)); // MAGMA_BLOCK
    public static final class_2248 field_10100 = register("infested_cracked_stone_bricks", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.75f).sounds(class_2498.STONE)); // INFESTED_CRACKED_STONE_BRICKS
    /**
     * Generic block in this stub; in the game sand is a falling block that drops when unsupported.
     * Red sand and gravel behave the same way, and so does each concrete powder, which also
     * hardens into concrete when it touches water.
     */
    public static final class_2248 field_10102 = register("sand", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.5f).sounds(class_2498.SAND)); // SAND
    public static final class_2248 field_10103 = register("stripped_acacia_wood", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // STRIPPED_ACACIA_WOOD
    public static final class_2248 field_10107 = register("white_concrete", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.8f).sounds(class_2498.STONE)); // WHITE_CONCRETE
    public static final class_2248 field_10115 = register("andesite", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.5f, 6.0f).sounds(class_2498.STONE)); // ANDESITE
    public static final class_2248 field_10124 = register("air", S -> new class_2248(S), class_4970.class_2251.method_9637().air().sounds(class_2498.EMPTY)); // AIR
    public static final class_2248 field_10126 = register("oak_wood", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // OAK_WOOD
    public static final class_2248 field_10133 = register("lime_concrete_powder", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.5f).sounds(class_2498.SAND)); // LIME_CONCRETE_POWDER
    public static final class_2248 field_10145 = register("yellow_concrete_powder", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.5f).sounds(class_2498.SAND)); // YELLOW_CONCRETE_POWDER
    public static final class_2248 field_10147 = register("carved_pumpkin", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.0f).sounds(class_2498.WOOD)); // CARVED_PUMPKIN
    public static final class_2248 field_10155 = register("spruce_wood", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // SPRUCE_WOOD
    /**
     * Generic block with a fluid setting here, whereas the game's lava and water are fluid blocks
     * with a level property backed by flowing fluids.
     */
    public static final class_2248 field_10164 = register("lava", S -> new class_2248(S), class_4970.class_2251.method_9637().fluid(class_3610.LAVA).strength(100.0f).luminance(15).sounds(class_2498.EMPTY)); // LAVA
    public static final class_2248 field_10171 = register("glowstone", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.3f).luminance(15).translucent().sounds(class_2498.GLASS)); // GLOWSTONE
    public static final class_2248 field_10172 = register("light_gray_concrete", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.8f).sounds(class_2498.STONE)); // LIGHT_GRAY_CONCRETE
    public static final class_2248 field_10178 = register("dark_oak_wood", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // DARK_OAK_WOOD
    public static final class_2248 field_10194 = register("dirt_path", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.65f).shape(class_2248.method_9541(0, 0, 0, 16, 15, 16)).sounds(class_2498.GRASS)); // DIRT_PATH
    public static final class_2248 field_10197 = register("white_concrete_powder", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.5f).sounds(class_2498.SAND)); // WHITE_CONCRETE_POWDER
    public static final class_2248 field_10204 = register("stripped_birch_wood", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // STRIPPED_BIRCH_WOOD
    public static final class_2248 field_10206 = register("purple_concrete", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.8f).sounds(class_2498.STONE)); // PURPLE_CONCRETE
    public static final class_2248 field_10210 = register("orange_concrete", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.8f).sounds(class_2498.STONE)); // ORANGE_CONCRETE
    public static final class_2248 field_10211 = register("bamboo", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.0f).ticksRandomly().translucent().shape(class_2248.method_9541(6.5, 0, 6.5, 9.5, 16, 9.5)).sounds(class_2498.WOOD)); // BAMBOO
    public static final class_2248 field_10219 = register("grass_block", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.6f).ticksRandomly().sounds(class_2498.GRASS)); // GRASS_BLOCK
    public static final class_2248 field_10225 = register("packed_ice", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.5f).slipperiness(0.98f).sounds(class_2498.GLASS)); // PACKED_ICE
    public static final class_2248 field_10233 = register("cyan_concrete_powder", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.5f).sounds(class_2498.SAND)); // CYAN_CONCRETE_POWDER
    public static final class_2248 field_10238 = register("tall_seagrass", S -> new class_2261(S) { }, class_4970.class_2251.method_9637().fluid(class_3610.WATER).sounds(class_2498.GRASS)); // TALL_SEAGRASS
    public static final class_2248 field_10240 = register("red_mushroom_block", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.2f).sounds(class_2498.WOOD)); // RED_MUSHROOM_BLOCK
    public static final class_2248 field_10242 = register("light_blue_concrete", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.8f).sounds(class_2498.STONE)); // LIGHT_BLUE_CONCRETE
    public static final class_2248 field_10244 = register("stripped_dark_oak_log", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // STRIPPED_DARK_OAK_LOG
    public static final class_2248 field_10250 = register("stripped_oak_wood", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // STRIPPED_OAK_WOOD
    public static final class_2248 field_10253 = register("coarse_dirt", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.5f).sounds(class_2498.GRAVEL)); // COARSE_DIRT
    public static final class_2248 field_10254 = register("stripped_jungle_log", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // STRIPPED_JUNGLE_LOG
    public static final class_2248 field_10255 = register("gravel", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.6f).sounds(class_2498.GRAVEL)); // GRAVEL
    public static final class_2248 field_10258 = register("sponge", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.6f).sounds(class_2498.GRASS)); // SPONGE
    public static final class_2248 field_10266 = register("nether_bricks", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(2.0f, 6.0f).sounds(class_2498.STONE)); // NETHER_BRICKS
    public static final class_2248 field_10287 = register("red_concrete_powder", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.5f).sounds(class_2498.SAND)); // RED_CONCRETE_POWDER
    public static final class_2248 field_10300 = register("magenta_concrete_powder", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.5f).sounds(class_2498.SAND)); // MAGENTA_CONCRETE_POWDER
    public static final class_2248 field_10303 = register("jungle_wood", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // JUNGLE_WOOD
    public static final class_2248 field_10306 = register("jungle_log", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // JUNGLE_LOG
    public static final class_2248 field_10307 = register("birch_wood", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // BIRCH_WOOD
    public static final class_2248 field_10308 = register("cyan_concrete", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.8f).sounds(class_2498.STONE)); // CYAN_CONCRETE
    public static final class_2248 field_10321 = register("light_blue_concrete_powder", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.5f).sounds(class_2498.SAND)); // LIGHT_BLUE_CONCRETE_POWDER
    public static final class_2248 field_10336 = register("torch", S -> new class_2527(S), class_4970.class_2251.method_9637().method_9634().luminance(14).shape(class_2248.method_9541(6, 0, 6, 10, 10, 10)).sounds(class_2498.WOOD)); // TORCH
    public static final class_2248 field_10340 = register("stone", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.5f, 6.0f).sounds(class_2498.STONE)); // STONE
    public static final class_2248 field_10343 = register("cobweb", S -> new class_2248(S), class_4970.class_2251.method_9637().method_9634().method_51369().strength(4.0f).translucent().sounds(class_2498.WOOL)); // COBWEB
    public static final class_2248 field_10353 = register("gray_concrete_powder", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.5f).sounds(class_2498.SAND)); // GRAY_CONCRETE_POWDER
    public static final class_2248 field_10359 = register("hay_block", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(0.5f).sounds(class_2498.GRASS)); // HAY_BLOCK
    public static final class_2248 field_10362 = register("farmland", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.6f).ticksRandomly().shape(class_2248.method_9541(0, 0, 0, 16, 15, 16)).sounds(class_2498.GRAVEL)); // FARMLAND
    public static final class_2248 field_10363 = register("lever", S -> new class_2401(S), class_4970.class_2251.method_9637().method_9634().strength(0.5f).shape(class_2248.method_9541(5, 0, 4, 11, 3, 12)).sounds(class_2498.STONE)); // LEVER
    public static final class_2248 field_10366 = register("stripped_birch_log", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // STRIPPED_BIRCH_LOG
    public static final class_2248 field_10367 = register("green_concrete", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.8f).sounds(class_2498.STONE)); // GREEN_CONCRETE
    public static final class_2248 field_10369 = register("structure_void", S -> new class_2248(S), class_4970.class_2251.method_9637().method_9634().method_51371().shape(class_265.empty()).sounds(class_2498.EMPTY)); // STRUCTURE_VOID
    public static final class_2248 field_10374 = register("stripped_dark_oak_wood", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // STRIPPED_DARK_OAK_WOOD
    /**
     * Generic block with no strength set; the game's TNT is its own class, which primes when lit
     * or powered and breaks instantly.
     */
    public static final class_2248 field_10375 = register("tnt", S -> new class_2248(S), class_4970.class_2251.method_9637().sounds(class_2498.GRASS)); // TNT
    public static final class_2248 field_10376 = register("seagrass", S -> new class_2261(S) { }, class_4970.class_2251.method_9637().fluid(class_3610.WATER).sounds(class_2498.GRASS)); // SEAGRASS
    public static final class_2248 field_10377 = register("comparator", S -> new class_2248(S), class_4970.class_2251.method_9637().shape(class_2248.method_9541(0, 0, 0, 16, 2, 16)).sounds(class_2498.WOOD)); // COMPARATOR
    public static final class_2248 field_10379 = register("piston_head", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.5f).shape(class_2248.method_9541(0, 12, 0, 16, 16, 16)).sounds(class_2498.STONE)); // PISTON_HEAD
    public static final class_2248 field_10382 = register("water", S -> new class_2248(S), class_4970.class_2251.method_9637().fluid(class_3610.WATER).translucent().strength(100.0f).sounds(class_2498.EMPTY)); // WATER
    public static final class_2248 field_10384 = register("blue_ice", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(2.8f).slipperiness(0.989f).sounds(class_2498.GLASS)); // BLUE_ICE
    public static final class_2248 field_10387 = register("infested_stone_bricks", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.75f).sounds(class_2498.STONE)); // INFESTED_STONE_BRICKS
    public static final class_2248 field_10404 = register("purple_concrete_powder", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.5f).sounds(class_2498.SAND)); // PURPLE_CONCRETE_POWDER
    public static final class_2248 field_10416 = register("cracked_stone_bricks", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.5f, 6.0f).sounds(class_2498.STONE)); // CRACKED_STONE_BRICKS
    public static final class_2248 field_10421 = register("lime_concrete", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.8f).sounds(class_2498.STONE)); // LIME_CONCRETE
    public static final class_2248 field_10431 = register("oak_log", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // OAK_LOG
    public static final class_2248 field_10434 = register("pink_concrete", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.8f).sounds(class_2498.STONE)); // PINK_CONCRETE
    public static final class_2248 field_10436 = register("stripped_spruce_log", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // STRIPPED_SPRUCE_LOG
    public static final class_2248 field_10439 = register("brown_concrete", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.8f).sounds(class_2498.STONE)); // BROWN_CONCRETE
    public static final class_2248 field_10450 = register("repeater", S -> new class_2248(S), class_4970.class_2251.method_9637().shape(class_2248.method_9541(0, 0, 0, 16, 2, 16)).sounds(class_2498.WOOD)); // REPEATER
    public static final class_2248 field_10456 = register("blue_concrete_powder", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.5f).sounds(class_2498.SAND)); // BLUE_CONCRETE_POWDER
    public static final class_2248 field_10458 = register("black_concrete", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.8f).sounds(class_2498.STONE)); // BLACK_CONCRETE
    public static final class_2248 field_10463 = register("kelp_plant", S -> new class_4863(S) { }, class_4970.class_2251.method_9637().fluid(class_3610.WATER).ticksRandomly().sounds(class_2498.GRASS)); // KELP_PLANT
    public static final class_2248 field_10492 = register("infested_cobblestone", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.75f).sounds(class_2498.STONE)); // INFESTED_COBBLESTONE
    public static final class_2248 field_10504 = register("bookshelf", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.5f).sounds(class_2498.WOOD)); // BOOKSHELF
    public static final class_2248 field_10506 = register("black_concrete_powder", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.5f).sounds(class_2498.SAND)); // BLACK_CONCRETE_POWDER
    public static final class_2248 field_10511 = register("birch_log", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // BIRCH_LOG
    public static final class_2248 field_10515 = register("netherrack", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.4f).sounds(class_2498.STONE)); // NETHERRACK
    public static final class_2248 field_10519 = register("stripped_oak_log", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // STRIPPED_OAK_LOG
    public static final class_2248 field_10520 = register("podzol", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.5f).sounds(class_2498.GRAVEL)); // PODZOL
    public static final class_2248 field_10522 = register("pink_concrete_powder", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.5f).sounds(class_2498.SAND)); // PINK_CONCRETE_POWDER
    public static final class_2248 field_10523 = register("redstone_torch", S -> new class_2248(S), class_4970.class_2251.method_9637().method_9634().luminance(7).redstonePower(15).shape(class_2248.method_9541(6, 0, 6, 10, 10, 10)).sounds(class_2498.WOOD)); // REDSTONE_TORCH
    public static final class_2248 field_10524 = register("redstone_lamp", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.3f).sounds(class_2498.GLASS)); // REDSTONE_LAMP
    public static final class_2248 field_10528 = register("chorus_flower", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.4f).translucent().shape(class_2248.method_9541(3, 0, 3, 13, 13, 13)).ticksRandomly().sounds(class_2498.WOOD)); // CHORUS_FLOWER
    public static final class_2248 field_10529 = register("green_concrete_powder", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.5f).sounds(class_2498.SAND)); // GREEN_CONCRETE_POWDER
    public static final class_2248 field_10533 = register("acacia_log", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // ACACIA_LOG
    public static final class_2248 field_10534 = register("red_sand", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.5f).sounds(class_2498.SAND)); // RED_SAND
    public static final class_2248 field_10541 = register("nether_wart_block", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.0f).sounds(class_2498.WOOD)); // NETHER_WART_BLOCK
    public static final class_2248 field_10542 = register("yellow_concrete", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.8f).sounds(class_2498.STONE)); // YELLOW_CONCRETE
    public static final class_2248 field_10556 = register("mushroom_stem", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.2f).sounds(class_2498.WOOD)); // MUSHROOM_STEM
    public static final class_2248 field_10558 = register("stripped_spruce_wood", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // STRIPPED_SPRUCE_WOOD
    public static final class_2248 field_10562 = register("wet_sponge", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.6f).sounds(class_2498.GRASS)); // WET_SPONGE
    public static final class_2248 field_10566 = register("dirt", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.5f).sounds(class_2498.GRAVEL)); // DIRT
    public static final class_2248 field_10580 = register("brown_mushroom_block", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.2f).sounds(class_2498.WOOD)); // BROWN_MUSHROOM_BLOCK
    public static final class_2248 field_10585 = register("magenta_concrete", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.8f).sounds(class_2498.STONE)); // MAGENTA_CONCRETE
    public static final class_2248 field_10589 = register("tripwire", S -> new class_2248(S), class_4970.class_2251.method_9637().method_9634().shape(class_2248.method_9541(0, 0, 0, 16, 1, 16)).sounds(class_2498.STONE)); // TRIPWIRE
    public static final class_2248 field_10597 = register("vine", S -> new class_2248(S), class_4970.class_2251.method_9637().method_9634().method_51371().strength(0.2f).ticksRandomly().shape(class_2248.method_9541(0, 0, 15, 16, 16, 16)).sounds(class_2498.GRASS)); // VINE
    public static final class_2248 field_10622 = register("stripped_acacia_log", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // STRIPPED_ACACIA_LOG
    public static final class_2248 field_10628 = register("light_gray_concrete_powder", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.5f).sounds(class_2498.SAND)); // LIGHT_GRAY_CONCRETE_POWDER
    public static final class_2248 field_16329 = register("smithing_table", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(2.5f).sounds(class_2498.WOOD)); // SMITHING_TABLE
    /**
     * Generic block here, while the game's lectern has a block entity that holds a book and has
     * properties for facing, book and power.
     */
    public static final class_2248 field_16330 = register("lectern", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(2.5f).sounds(class_2498.WOOD)); // LECTERN
    public static final class_2248 field_16331 = register("fletching_table", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(2.5f).sounds(class_2498.WOOD)); // FLETCHING_TABLE
    /**
     * Generic block here, while the game's bell has a block entity and properties for attachment,
     * facing and power.
     */
    public static final class_2248 field_16332 = register("bell", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(5.0f).shape(class_2248.method_9541(4, 4, 4, 12, 16, 12)).sounds(class_2498.METAL)); // BELL
    public static final class_2248 field_16336 = register("cartography_table", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(2.5f).sounds(class_2498.WOOD)); // CARTOGRAPHY_TABLE
    public static final class_2248 field_22111 = register("warped_stem", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // WARPED_STEM
    public static final class_2248 field_22112 = register("stripped_warped_stem", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // STRIPPED_WARPED_STEM
    public static final class_2248 field_22113 = register("warped_nylium", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.4f).ticksRandomly().sounds(class_2498.STONE)); // WARPED_NYLIUM
    public static final class_2248 field_22115 = register("warped_wart_block", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.0f).sounds(class_2498.WOOD)); // WARPED_WART_BLOCK
    public static final class_2248 field_22118 = register("crimson_stem", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // CRIMSON_STEM
    public static final class_2248 field_22119 = register("stripped_crimson_stem", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // STRIPPED_CRIMSON_STEM
    public static final class_2248 field_22120 = register("crimson_nylium", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.4f).ticksRandomly().sounds(class_2498.STONE)); // CRIMSON_NYLIUM
    public static final class_2248 field_22121 = register("crimson_fungus", S -> new class_2261(S) { }, class_4970.class_2251.method_9637().method_9634().shape(class_2248.method_9541(4, 0, 4, 12, 9, 12)).sounds(class_2498.GRASS)); // CRIMSON_FUNGUS
    public static final class_2248 field_22122 = register("shroomlight", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.0f).luminance(15).sounds(class_2498.WOOD)); // SHROOMLIGHT
    public static final class_2248 field_22422 = register("target", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.5f).sounds(class_2498.GRASS)); // TARGET
    public static final class_2248 field_22503 = register("warped_hyphae", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // WARPED_HYPHAE
    public static final class_2248 field_22504 = register("stripped_warped_hyphae", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // STRIPPED_WARPED_HYPHAE
    public static final class_2248 field_22505 = register("crimson_hyphae", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // CRIMSON_HYPHAE
    public static final class_2248 field_22506 = register("stripped_crimson_hyphae", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // STRIPPED_CRIMSON_HYPHAE
    public static final class_2248 field_23867 = register("cracked_nether_bricks", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(2.0f, 6.0f).sounds(class_2498.STONE)); // CRACKED_NETHER_BRICKS
    public static final class_2248 field_23874 = register("polished_blackstone_bricks", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.5f, 6.0f).sounds(class_2498.STONE)); // POLISHED_BLACKSTONE_BRICKS
    public static final class_2248 field_23875 = register("cracked_polished_blackstone_bricks", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.5f, 6.0f).sounds(class_2498.STONE)); // CRACKED_POLISHED_BLACKSTONE_BRICKS
    /**
     * Generic block here; the game's water cauldron is a leveled cauldron whose level property
     * runs from 1 to 3.
     */
    public static final class_2248 field_27097 = register("water_cauldron", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(2.0f).translucent().shape(class_265.union(class_2248.method_9541(0, 0, 0, 16, 4, 16), class_2248.method_9541(0, 4, 0, 2, 16, 16))).sounds(class_2498.METAL)); // WATER_CAULDRON
    public static final class_2248 field_27879 = register("powder_snow", S -> new class_2248(S), class_4970.class_2251.method_9637().method_9634().strength(0.25f).sounds(class_2498.SNOW)); // POWDER_SNOW
    public static final class_2248 field_28048 = register("pointed_dripstone", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.5f, 3.0f).ticksRandomly().translucent().shape(class_2248.method_9541(5, 0, 5, 11, 16, 11)).sounds(class_2498.STONE)); // POINTED_DRIPSTONE
    public static final class_2248 field_28411 = register("glow_lichen", S -> new class_2248(S), class_4970.class_2251.method_9637().method_9634().method_51371().strength(0.2f).luminance(7).shape(class_2248.method_9541(0, 0, 0, 16, 1, 16)).sounds(class_2498.GRASS)); // GLOW_LICHEN
    public static final class_2248 field_28673 = register("azalea_leaves", S -> new class_2397(S) { }, class_4970.class_2251.method_9637().strength(0.2f).ticksRandomly().translucent().sounds(class_2498.GRASS)); // AZALEA_LEAVES
    public static final class_2248 field_28674 = register("flowering_azalea_leaves", S -> new class_2397(S) { }, class_4970.class_2251.method_9637().strength(0.2f).ticksRandomly().translucent().sounds(class_2498.GRASS)); // FLOWERING_AZALEA_LEAVES
    public static final class_2248 field_28896 = register("deepslate_tiles", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(3.5f, 6.0f).sounds(class_2498.STONE)); // DEEPSLATE_TILES
    public static final class_2248 field_28900 = register("deepslate_bricks", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(3.5f, 6.0f).sounds(class_2498.STONE)); // DEEPSLATE_BRICKS
    public static final class_2248 field_29222 = register("cracked_deepslate_bricks", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(3.5f, 6.0f).sounds(class_2498.STONE)); // CRACKED_DEEPSLATE_BRICKS
    public static final class_2248 field_29223 = register("cracked_deepslate_tiles", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(3.5f, 6.0f).sounds(class_2498.STONE)); // CRACKED_DEEPSLATE_TILES
    public static final class_2248 field_37545 = register("mangrove_log", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // MANGROVE_LOG
    public static final class_2248 field_37546 = register("mangrove_roots", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.7f).translucent().sounds(class_2498.WOOD)); // MANGROVE_ROOTS
    public static final class_2248 field_37548 = register("stripped_mangrove_log", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // STRIPPED_MANGROVE_LOG
    public static final class_2248 field_37549 = register("mangrove_wood", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // MANGROVE_WOOD
    public static final class_2248 field_37550 = register("stripped_mangrove_wood", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // STRIPPED_MANGROVE_WOOD
    public static final class_2248 field_37576 = register("mud", S -> new class_2248(S) { @Override protected class_265 getSidesShape(class_2680 s, class_1922 w, class_2338 p) { return class_265.fullCube(); } }, class_4970.class_2251.method_9637().method_51369().strength(0.5f).shape(class_2248.method_9541(0, 0, 0, 16, 14, 16)).sounds(class_2498.GRAVEL)); // MUD (solid, as the game finds from its shape; its sides count as a full cube)
    public static final class_2248 field_40276 = register("chiseled_bookshelf", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.5f).sounds(class_2498.WOOD)); // CHISELED_BOOKSHELF
    public static final class_2248 field_41072 = register("bamboo_block", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // BAMBOO_BLOCK
    public static final class_2248 field_41073 = register("stripped_bamboo_block", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // STRIPPED_BAMBOO_BLOCK
    public static final class_2248 field_42728 = register("suspicious_sand", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.5f).sounds(class_2498.SAND)); // SUSPICIOUS_SAND
    public static final class_2248 field_42729 = register("cherry_log", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // CHERRY_LOG
    public static final class_2248 field_42730 = register("stripped_cherry_wood", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // STRIPPED_CHERRY_WOOD
    public static final class_2248 field_42731 = register("cherry_leaves", S -> new class_2397(S) { }, class_4970.class_2251.method_9637().strength(0.2f).ticksRandomly().translucent().sounds(class_2498.GRASS)); // CHERRY_LEAVES
    public static final class_2248 field_42732 = register("stripped_cherry_log", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // STRIPPED_CHERRY_LOG
    public static final class_2248 field_42733 = register("cherry_wood", S -> new class_2465(S), class_4970.class_2251.method_9637().strength(2.0f).sounds(class_2498.WOOD)); // CHERRY_WOOD
    public static final class_2248 field_42752 = register("decorated_pot", S -> new class_2248(S), class_4970.class_2251.method_9637().shape(class_2248.method_9541(1, 0, 1, 15, 16, 15)).sounds(class_2498.STONE)); // DECORATED_POT
    public static final class_2248 field_43227 = register("suspicious_gravel", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(0.6f).sounds(class_2498.GRAVEL)); // SUSPICIOUS_GRAVEL
    public static final class_2248 field_46282 = register("pumpkin", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.0f).sounds(class_2498.WOOD)); // PUMPKIN
    public static final class_2248 field_46283 = register("melon", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.0f).sounds(class_2498.WOOD)); // MELON
    public static final class_2248 field_54714 = register("pale_oak_leaves", S -> new class_2397(S) { }, class_4970.class_2251.method_9637().strength(0.2f).ticksRandomly().translucent().sounds(class_2498.GRASS)); // PALE_OAK_LEAVES
    public static final class_2248 field_27165 = register("tuff", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.5f, 6.0f).sounds(class_2498.STONE)); // TUFF
    public static final class_2248 field_47030 = register("polished_tuff", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.5f, 6.0f).sounds(class_2498.STONE)); // POLISHED_TUFF
    public static final class_2248 field_47035 = register("tuff_bricks", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(1.5f, 6.0f).sounds(class_2498.STONE)); // TUFF_BRICKS
    /**
     * An anonymous block-with-entity subclass that overrides only block-entity creation, whereas
     * the game's chest block class adds facing, chest-type and waterlogged properties and pairs
     * chests into double chests.
     */
    public static final class_2248 field_10034 = register("chest", S -> new class_2237(S) { @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2595(null, pos, state); } }, class_4970.class_2251.method_9637().strength(2.5f).sounds(class_2498.WOOD)); // CHEST (stand-in: its block entity is a ChestBlockEntity)
    // Host plumbing: a block the mod reads only as an item (class_1802.field_8494)
    // Host plumbing: vanilla blocks the mod meets only through tags and classes (a crop, snow layers)
    public static final class_2248 WHEAT = register("wheat", S -> new class_2261(S) { }, class_4970.class_2251.method_9637().method_9634().ticksRandomly().shape(class_2248.method_9541(0, 0, 0, 16, 2, 16)).sounds(class_2498.GRASS));
    public static final class_2248 SNOW = register("snow", S -> new class_2488(S), class_4970.class_2251.method_9637().method_9634().method_51370().method_51371().shape(class_2248.method_9541(0, 0, 0, 16, 2, 16)).sounds(class_2498.WOOL));
    // Host plumbing (plain name): the vanilla daylight detector, whose tick the mod's mixin replaces
    public static final class_2248 DAYLIGHT_DETECTOR = register("daylight_detector", S -> new class_2309(S), class_4970.class_2251.method_9637().strength(0.2f).shape(class_2248.method_9541(0, 0, 0, 16, 6, 16)).sounds(class_2498.WOOD));
    // Host plumbing (plain name): a button, which a turbine's wind presses (ButtonBlock)
    public static final class_2248 STONE_BUTTON = register("stone_button", S -> new class_2269(S), class_4970.class_2251.method_9637().method_9634().strength(0.5f).shape(class_2248.method_9541(5, 0, 6, 11, 2, 10)).sounds(class_2498.STONE));
    // Host plumbing (plain names): a fence, a fence gate, a door and a trapdoor, which the mod meets through their tags
    public static final class_2248 OAK_FENCE = register("oak_fence", S -> new class_2354(S), class_4970.class_2251.method_9637().strength(2.0f, 3.0f).sounds(class_2498.WOOD));
    public static final class_2248 OAK_FENCE_GATE = register("oak_fence_gate", S -> new class_2349(S), class_4970.class_2251.method_9637().strength(2.0f, 3.0f).sounds(class_2498.WOOD));
    public static final class_2248 OAK_DOOR = register("oak_door", S -> new class_2323(S), class_4970.class_2251.method_9637().strength(3.0f).sounds(class_2498.WOOD));
    public static final class_2248 OAK_TRAPDOOR = register("oak_trapdoor", S -> new class_2533(S), class_4970.class_2251.method_9637().strength(3.0f).sounds(class_2498.WOOD));
    // Host plumbing (plain names): a wooden button and a candle, which a gale's wind bursts press and put out
    public static final class_2248 OAK_BUTTON = register("oak_button", S -> new class_2269(S), class_4970.class_2251.method_9637().method_9634().strength(0.5f).shape(class_2248.method_9541(5, 0, 6, 11, 2, 10)).sounds(class_2498.WOOD));
    public static final class_2248 CANDLE = register("candle", S -> new class_5544(S), class_4970.class_2251.method_9637().strength(0.1f).shape(class_2248.method_9541(7, 0, 7, 9, 6, 9)).sounds(class_2498.WOOL));
    public static final class_2248 GOLD_BLOCK = register("gold_block", S -> new class_2248(S), class_4970.class_2251.method_9637().strength(3.0f, 6.0f).sounds(class_2498.METAL));

    static {
        // Tag membership, decided from the tag names among the blocks above (class_3481 holds the keys)
        tag(class_3481.field_15466, field_10102); // sand <- sand
        // Each tag holds only the blocks bound in this static block. The game's vanilla tags,
        // filled from data pack files, also hold blocks this stub never registers; dirt, for
        // example, also covers mycelium and rooted dirt there.
        tag(class_3481.field_15466, field_10534); // sand <- red_sand
        tag(class_3481.field_15466, field_42728); // sand <- suspicious_sand
        tag(class_3481.field_15475, field_9999); // logs <- acacia_wood
        tag(class_3481.field_15475, field_10010); // logs <- dark_oak_log
        tag(class_3481.field_15475, field_10037); // logs <- spruce_log
        tag(class_3481.field_15475, field_10084); // logs <- stripped_jungle_wood
        tag(class_3481.field_15475, field_10103); // logs <- stripped_acacia_wood
        tag(class_3481.field_15475, field_10126); // logs <- oak_wood
        tag(class_3481.field_15475, field_10155); // logs <- spruce_wood
        tag(class_3481.field_15475, field_10178); // logs <- dark_oak_wood
        tag(class_3481.field_15475, field_10204); // logs <- stripped_birch_wood
        tag(class_3481.field_15475, field_10244); // logs <- stripped_dark_oak_log
        tag(class_3481.field_15475, field_10250); // logs <- stripped_oak_wood
        tag(class_3481.field_15475, field_10254); // logs <- stripped_jungle_log
        tag(class_3481.field_15475, field_10303); // logs <- jungle_wood
        tag(class_3481.field_15475, field_10306); // logs <- jungle_log
        tag(class_3481.field_15475, field_10307); // logs <- birch_wood
        tag(class_3481.field_15475, field_10366); // logs <- stripped_birch_log
        tag(class_3481.field_15475, field_10374); // logs <- stripped_dark_oak_wood
        tag(class_3481.field_15475, field_10431); // logs <- oak_log
        tag(class_3481.field_15475, field_10436); // logs <- stripped_spruce_log
        tag(class_3481.field_15475, field_10511); // logs <- birch_log
        tag(class_3481.field_15475, field_10519); // logs <- stripped_oak_log
        tag(class_3481.field_15475, field_10533); // logs <- acacia_log
        tag(class_3481.field_15475, field_10558); // logs <- stripped_spruce_wood
        tag(class_3481.field_15475, field_10622); // logs <- stripped_acacia_log
        tag(class_3481.field_15475, field_22111); // logs <- warped_stem
        tag(class_3481.field_15475, field_22112); // logs <- stripped_warped_stem
        tag(class_3481.field_15475, field_22118); // logs <- crimson_stem
        tag(class_3481.field_15475, field_22119); // logs <- stripped_crimson_stem
        tag(class_3481.field_15475, field_22503); // logs <- warped_hyphae
        tag(class_3481.field_15475, field_22504); // logs <- stripped_warped_hyphae
        tag(class_3481.field_15475, field_22505); // logs <- crimson_hyphae
        tag(class_3481.field_15475, field_22506); // logs <- stripped_crimson_hyphae
        tag(class_3481.field_15475, field_37545); // logs <- mangrove_log
        tag(class_3481.field_15475, field_37548); // logs <- stripped_mangrove_log
        tag(class_3481.field_15475, field_37549); // logs <- mangrove_wood
        tag(class_3481.field_15475, field_37550); // logs <- stripped_mangrove_wood
        tag(class_3481.field_15475, field_42729); // logs <- cherry_log
        tag(class_3481.field_15475, field_42730); // logs <- stripped_cherry_wood
        tag(class_3481.field_15475, field_42732); // logs <- stripped_cherry_log
        tag(class_3481.field_15475, field_42733); // logs <- cherry_wood
        tag(class_3481.field_15491, OAK_TRAPDOOR); // wooden_trapdoors <- oak_trapdoor
        tag(class_3481.field_15493, STONE_BUTTON); // buttons <- stone_button
        tag(class_3481.field_15493, OAK_BUTTON); // buttons <- oak_button
        tag(class_3481.field_15499, OAK_BUTTON); // wooden_buttons <- oak_button
        tag(class_3481.field_26983, CANDLE); // candles <- candle
        tag(class_3481.field_15494, OAK_DOOR); // wooden_doors <- oak_door
        tag(class_3481.field_15503, field_28673); // leaves <- azalea_leaves
        tag(class_3481.field_15503, field_28674); // leaves <- flowering_azalea_leaves
        tag(class_3481.field_15503, field_42731); // leaves <- cherry_leaves
        tag(class_3481.field_15503, field_54714); // leaves <- pale_oak_leaves
        tag(class_3481.field_17619, OAK_FENCE); // wooden_fences <- oak_fence
        tag(class_3481.field_20341, WHEAT); // crops <- wheat
        tag(class_3481.field_20339, field_10528); // flowers <- chorus_flower
        tag(class_3481.field_20339, field_28674); // flowers <- flowering_azalea_leaves
        tag(class_3481.field_21954, field_10541); // wart_blocks <- nether_wart_block
        tag(class_3481.field_21954, field_22115); // wart_blocks <- warped_wart_block
        tag(class_3481.field_25147, OAK_FENCE_GATE); // fence_gates <- oak_fence_gate
        tag(class_3481.field_25806, field_10115); // base_stone_overworld <- andesite
        tag(class_3481.field_25806, field_10340); // base_stone_overworld <- stone
        tag(class_3481.field_25806, field_27165); // base_stone_overworld <- tuff
        tag(class_3481.field_25807, field_10515); // base_stone_nether <- netherrack
        tag(class_3481.field_29822, field_10219); // dirt <- grass_block
        tag(class_3481.field_29822, field_10253); // dirt <- coarse_dirt
        tag(class_3481.field_29822, field_10520); // dirt <- podzol
        tag(class_3481.field_29822, field_10566); // dirt <- dirt
        tag(class_3481.field_29822, field_37576); // dirt <- mud
        tag(class_3481.field_29823, field_27879); // snow <- powder_snow
        tag(class_3481.field_37399, field_10102); // sculk_replaceable <- sand
        tag(class_3481.field_37399, field_10115); // sculk_replaceable <- andesite
        tag(class_3481.field_37399, field_10219); // sculk_replaceable <- grass_block
        tag(class_3481.field_37399, field_10253); // sculk_replaceable <- coarse_dirt
        tag(class_3481.field_37399, field_10255); // sculk_replaceable <- gravel
        tag(class_3481.field_37399, field_10340); // sculk_replaceable <- stone
        tag(class_3481.field_37399, field_10515); // sculk_replaceable <- netherrack
        tag(class_3481.field_37399, field_10520); // sculk_replaceable <- podzol
        tag(class_3481.field_37399, field_10534); // sculk_replaceable <- red_sand
        tag(class_3481.field_37399, field_10566); // sculk_replaceable <- dirt
        tag(class_3481.field_37399, field_22113); // sculk_replaceable <- warped_nylium
        tag(class_3481.field_37399, field_22120); // sculk_replaceable <- crimson_nylium
        tag(class_3481.field_37399, field_37576); // sculk_replaceable <- mud
        tag(class_3481.field_37399, field_27165); // sculk_replaceable <- tuff
        tag(class_3481.field_40986, field_41072); // bamboo_blocks <- bamboo_block
        tag(class_3481.field_40986, field_41073); // bamboo_blocks <- stripped_bamboo_block
        tag(class_3481.field_45063, field_10022); // concrete_powder <- orange_concrete_powder
        tag(class_3481.field_45063, field_10023); // concrete_powder <- brown_concrete_powder
        tag(class_3481.field_45063, field_10133); // concrete_powder <- lime_concrete_powder
        tag(class_3481.field_45063, field_10145); // concrete_powder <- yellow_concrete_powder
        tag(class_3481.field_45063, field_10197); // concrete_powder <- white_concrete_powder
        tag(class_3481.field_45063, field_10233); // concrete_powder <- cyan_concrete_powder
        tag(class_3481.field_45063, field_10287); // concrete_powder <- red_concrete_powder
        tag(class_3481.field_45063, field_10300); // concrete_powder <- magenta_concrete_powder
        tag(class_3481.field_45063, field_10321); // concrete_powder <- light_blue_concrete_powder
        tag(class_3481.field_45063, field_10353); // concrete_powder <- gray_concrete_powder
        tag(class_3481.field_45063, field_10404); // concrete_powder <- purple_concrete_powder
        tag(class_3481.field_45063, field_10456); // concrete_powder <- blue_concrete_powder
        tag(class_3481.field_45063, field_10506); // concrete_powder <- black_concrete_powder
        tag(class_3481.field_45063, field_10522); // concrete_powder <- pink_concrete_powder
        tag(class_3481.field_45063, field_10529); // concrete_powder <- green_concrete_powder
        tag(class_3481.field_45063, field_10628); // concrete_powder <- light_gray_concrete_powder
        tag(class_3481.field_49051, field_9987); // blocks_wind_charge_explosions <- bedrock
    }

    private static class_2248 register(String name, java.util.function.Function<class_4970.class_2251, class_2248> factory, class_4970.class_2251 settings) {
        class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, class_2960.method_60656(name));
        return class_2378.method_39197(class_7923.field_41175, key, factory.apply(settings.method_63500(key)));
    }

    /**
     * Binds one block to a tag directly on the block registry. In the game, blocks are bound to
     * tags from data pack tag files during resource reload, not from code.
     */
    @SuppressWarnings("unchecked")
    private static void tag(class_6862 tag, class_2248 block) {
        class_7923.field_41175.tag(tag, block);
    }

    // Host plumbing: loading this class registers every block above
    public static void init() {
    }
}
