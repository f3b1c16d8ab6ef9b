/*
 * Each field registers one entry under the jaltevia namespace while the class initialises, and the
 * field holds the object the registry call returns. register adds a block item beside the block;
 * registerNoItem skips it, and only PUDDLE uses that. Static fields initialise in source order, so
 * every block field is set before any registerBlockEntity call reads it. A block-entity type
 * placed above its block would hand null to Set.of, which throws. The empty init only forces that
 * loading.
 */
package net.jaltevia.registry;

import java.util.Set;
import java.util.function.Function;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8177;
import net.jaltevia.block.AdjustableCanopyBlock;
import net.jaltevia.block.PuddleBlock;
import net.jaltevia.block.RainfallDetectorBlock;
import net.jaltevia.block.SirenBlock;
import net.jaltevia.block.StormInfuserBlock;
import net.jaltevia.block.TornadoDetectorBlock;
import net.jaltevia.block.TornadoDispellerBlock;
import net.jaltevia.block.TurbineBlock;
import net.jaltevia.block.VentilatedCellBlock;
import net.jaltevia.block.WindChannelBlock;
import net.jaltevia.block.entity.RainfallDetectorBlockEntity;
import net.jaltevia.block.entity.SirenBlockEntity;
import net.jaltevia.block.entity.StormInfuserBlockEntity;
import net.jaltevia.block.entity.TornadoDetectorBlockEntity;
import net.jaltevia.block.entity.TornadoDispellerBlockEntity;
import net.jaltevia.block.entity.TurbineBlockEntity;
import net.jaltevia.block.entity.VentilatedCellBlockEntity;
import net.jaltevia.block.entity.WindChannelBlockEntity;
import net.jaltevia.help.Materials;

/**
 * Registers the mod's blocks, their block items and their block-entity types when the class
 * loads. Block entity types come after the blocks they are bound to.
 */
public class WCBlocks {
    // Blocks
    public static final PuddleBlock PUDDLE = registerNoItem("puddle", PuddleBlock::new, key -> Materials.replaceable(key).method_9640());
    /**
     * A lambda is used where the constructor needs more than the settings; here
     * class_8177.field_42823 is passed first.
     */
    public static final AdjustableCanopyBlock ADJUSTABLE_CANOPY = register("adjustable_canopy", settings -> new AdjustableCanopyBlock(class_8177.field_42823, settings), Materials::solid);
    public static final RainfallDetectorBlock RAINFALL_DETECTOR = register("rainfall_detector", RainfallDetectorBlock::new, Materials::solid);
    public static final SirenBlock SIREN = register("siren", SirenBlock::new, Materials::solid);
    public static final StormInfuserBlock STORM_INFUSER = register("storm_infuser", StormInfuserBlock::new, Materials::solid);
    /**
     * Its block id is tornado_sensor while its block-entity type below uses tornado_detector; the
     * two live in separate registries, so the ids are independent.
     */
    public static final TornadoDetectorBlock TORNADO_SENSOR = register("tornado_sensor", TornadoDetectorBlock::new, Materials::solid);
    public static final TornadoDispellerBlock TORNADO_DISPELLER = register("tornado_dispeller", TornadoDispellerBlock::new, Materials::solid);
    /**
     * Both turbines use TurbineBlock and differ only in the boolean: false here, true for
     * WEATHERED_TURBINE.
     */
    public static final TurbineBlock TURBINE = register("turbine", settings -> new TurbineBlock(settings, false), Materials::solid);
    public static final TurbineBlock WEATHERED_TURBINE = register("weathered_turbine", settings -> new TurbineBlock(settings, true), Materials::solid);
    public static final VentilatedCellBlock VENTILATED_CELL = register("ventilated_cell", VentilatedCellBlock::new, Materials::solid);
    public static final WindChannelBlock WIND_CHANNEL = register("wind_channel", WindChannelBlock::new, Materials::solid);
    /**
     * The three wind channel variants share one constructor and settings and differ only by id;
     * all three are bound to WIND_CHANNEL_BLOCK_ENTITY.
     */
    public static final WindChannelBlock WEATHERED_WIND_CHANNEL = register("weathered_wind_channel", WindChannelBlock::new, Materials::solid);
    public static final WindChannelBlock INTAKE_WEATHERED_WIND_CHANNEL = register("intake_weathered_wind_channel", WindChannelBlock::new, Materials::solid);

    // Block entity types
    public static final class_2591<RainfallDetectorBlockEntity> RAINFALL_DETECTOR_BLOCK_ENTITY = registerBlockEntity("rainfall_detector", RainfallDetectorBlockEntity::new, RAINFALL_DETECTOR);
    public static final class_2591<SirenBlockEntity> SIREN_BLOCK_ENTITY = registerBlockEntity("siren", SirenBlockEntity::new, SIREN);
    public static final class_2591<StormInfuserBlockEntity> STORM_INFUSER_BLOCK_ENTITY = registerBlockEntity("storm_infuser", StormInfuserBlockEntity::new, STORM_INFUSER);
    public static final class_2591<TornadoDetectorBlockEntity> TORNADO_DETECTOR_BLOCK_ENTITY = registerBlockEntity("tornado_detector", TornadoDetectorBlockEntity::new, TORNADO_SENSOR);
    public static final class_2591<TornadoDispellerBlockEntity> TORNADO_DISPELLER_BLOCK_ENTITY = registerBlockEntity("tornado_dispeller", TornadoDispellerBlockEntity::new, TORNADO_DISPELLER);
    /**
     * Listing several blocks lets one type serve all of them, so either turbine block can carry a
     * TurbineBlockEntity.
     */
    public static final class_2591<TurbineBlockEntity> TURBINE_BLOCK_ENTITY = registerBlockEntity("turbine", TurbineBlockEntity::new, TURBINE, WEATHERED_TURBINE);
    public static final class_2591<VentilatedCellBlockEntity> VENTILATED_CELL_BLOCK_ENTITY = registerBlockEntity("ventilated_cell", VentilatedCellBlockEntity::new, VENTILATED_CELL);
    public static final class_2591<WindChannelBlockEntity> WIND_CHANNEL_BLOCK_ENTITY = registerBlockEntity("wind_channel", WindChannelBlockEntity::new, WIND_CHANNEL, WEATHERED_WIND_CHANNEL, INTAKE_WEATHERED_WIND_CHANNEL);

    /**
     * Everything registers when the class loads; calling this makes sure it has.
     */
    public static void init() {
    }

    /**
     * Registers the block first, then a class_1747 item wrapping it under an item key with the
     * same id; for "siren" both keys are jaltevia:siren, in different registries.
     */
    private static <T extends class_2248> T register(String name, Function<class_4970.class_2251, T> factory, Function<class_5321<class_2248>, class_4970.class_2251> settings) {
        T block = registerNoItem(name, factory, settings);
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, id(name));
        class_2378.method_39197(class_7923.field_41178, itemKey, new class_1747(block, new class_1792.class_1793().method_63686(itemKey)));
        return block;
    }

    // The puddle forms in the world and has no item.
    private static <T extends class_2248> T registerNoItem(String name, Function<class_4970.class_2251, T> factory, Function<class_5321<class_2248>, class_4970.class_2251> settings) {
        // The key is made before the settings, because the settings function takes it, as
        // Materials::solid does.
        class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, id(name));
        // settings.apply runs before factory.apply, so the block constructor receives settings
        // already built from the key.
        return class_2378.method_39197(class_7923.field_41175, key, factory.apply(settings.apply(key)));
    }

    private static <T extends class_2586> class_2591<T> registerBlockEntity(String name, class_2591.class_5559<T> factory, class_2248... blocks) {
        // Set.of throws on duplicate blocks as well as on null, so each block may appear only once
        // per call.
        return class_2378.method_10230(class_7923.field_41181, id(name), new class_2591<>(factory, Set.of(blocks)));
    }

    /**
     * Blocks and their items both get their ids here, so a block and its item always share a path.
     */
    private static class_2960 id(String name) {
        return class_2960.method_60655("jaltevia", name);
    }
}
