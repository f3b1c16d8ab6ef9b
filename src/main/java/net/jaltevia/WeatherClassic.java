/*
 * Registers the mod's game content and keeps the handles the rest of the mod reads: tornado entity
 * types and stats, sounds, the storm fury effect, advancement criteria, the turbine screen handler
 * and a loot table key. The static fields register in declaration order while the class
 * initialises, so id and registerSound have to work before any config exists. onInitialize then
 * loads the config, builds one TornadoStats per tornado type and runs the block, item, entity,
 * particle, structure and network setup in a fixed order. curseWithStormFury applies the
 * registered effect with a duration that depends on the source.
 */
package net.jaltevia;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3917;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7701;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.jaltevia.advancement.DispelCriterion;
import net.jaltevia.advancement.OceanBreezeCriterion;
import net.jaltevia.advancement.PuzzleChamberSolveCriterion;
import net.jaltevia.advancement.StormInfuserCriterion;
import net.jaltevia.advancement.TwisterCriterion;
import net.jaltevia.advancement.WeatherEncounteredCriterion;
import net.jaltevia.block.screenhandler.TurbineScreenHandler;
import net.jaltevia.config.ModConfig;
import net.jaltevia.misc.StormFuryStatusEffect;
import net.jaltevia.networking.WCNetworkServer;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.registry.WCEntities;
import net.jaltevia.registry.WCItems;
import net.jaltevia.registry.WCParticles;
import net.jaltevia.storm.TornadoEntity;
import net.jaltevia.storm.TornadoStats;
import net.jaltevia.storm.sound.StormSound;
import net.jaltevia.storm.sound.StormSoundInfo;
import net.jaltevia.structures.WCStructures;

/**
 * Main entry point. Sounds, the effect, criteria and the turbine screen handler register when this
 * class loads; everything else registers in onInitialize, after the config is read.
 */
public class WeatherClassic implements ModInitializer {
    /**
     * Namespace of every id made by id(), and also the logger's name.
     */
    public static final String MOD_ID = "jaltevia";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Entity types (the same objects as in WCEntities)
    public static final class_1299<TornadoEntity> STAGE2 = WCEntities.STAGE2;
    /**
     * Reading these fields runs WCEntities' static initialiser while this class is still
     * initialising, before any sound below is registered, unless WCEntities was already
     * initialised.
     */
    public static final class_1299<TornadoEntity> STAGE3 = WCEntities.STAGE3;
    public static final class_1299<TornadoEntity> STAGE4 = WCEntities.STAGE4;
    public static final class_1299<TornadoEntity> STAGE5 = WCEntities.STAGE5;
    public static final class_1299<TornadoEntity> STAGEX = WCEntities.STAGEX;
    public static final class_1299<TornadoEntity> SPOUT = WCEntities.SPOUT;

    /**
     * Built in onInitialize once the config is loaded, since the durations depend on it. STAGEX
     * copies values from the others, so it is built last.
     */
    public static TornadoStats SPOUT_CONFIG;
    /**
     * All six stay null until onInitialize assigns them, so nothing that runs during class loading
     * may read them.
     */
    public static TornadoStats STAGE2_CONFIG;
    public static TornadoStats STAGE3_CONFIG;
    public static TornadoStats STAGE4_CONFIG;
    public static TornadoStats STAGE5_CONFIG;
    public static TornadoStats STAGEX_CONFIG;

    // Sounds
    public static final class_3414 BLOCK_LAUNCHER = registerSound("block_launcher");
    /**
     * Each call registers at once, so every name here becomes an id under MOD_ID and has to be
     * unique across all the sounds in this class.
     */
    public static final class_3414 CURSED_STORM_RUMBLE = registerSound("cursed_storm_rumble");
    public static final class_3414 GALE_WIGHT_RAGE = registerSound("gale_wight_rage");
    public static final class_3414 GREATER_HOGLIN_ANGRY = registerSound("greater_hoglin_angry");
    public static final class_3414 GREATER_HOGLIN_LIVE = registerSound("greater_hoglin_live");
    public static final class_3414 HEAVY_RAIN = registerSound("heavy_rain");
    public static final class_3414 SPLASH = registerSound("splash");
    public static final class_3414 STORM_INFUSER_INSERT = registerSound("storm_infuser_insert");
    public static final class_3414 TORNADO_TEAR_DIRECTIONAL = registerSound("tornado_tear_directional");
    public static final class_3414 TORNADO_WIND_DIRECTIONAL = registerSound("tornado_wind_directional");
    public static final class_3414 TURBINE_ACTIVE = registerSound("turbine_active");
    public static final class_3414 TURBINE_CLICK = registerSound("turbine_click");
    public static final class_3414 WEATHER_READER_ALERT = registerSound("weather_reader_alert");
    public static final class_3414 WEATHER_READER_CLICK = registerSound("weather_reader_click");
    public static final class_3414 WIND_CHANNEL_VENT = registerSound("wind_channel_vent");
    public static final class_3414 WIND_GUST = registerSound("wind_gust");
    public static final class_3414 WOOD_CANOPY_SWITCH = registerSound("wood_canopy_switch");

    // Storm sounds: each variant is a sound event with its clip length in milliseconds
    public static final StormSound DARK_WIND = new StormSound(stormSound("dark_wind1", 10000), stormSound("dark_wind2", 12000));
    /**
     * The millisecond lengths are constants kept beside each event, not read from the audio, so
     * replacing a clip means updating its number here.
     */
    public static final StormSound GALE_WIND = new StormSound(stormSound("gale_wind1", 9000), stormSound("gale_wind2", 11000));
    public static final StormSound WIND_BLOWING = new StormSound(stormSound("wind_blowing1", 8000), stormSound("wind_blowing2", 9000), stormSound("wind_blowing3", 10000));
    public static final StormSound TORNADO_TEAR = new StormSound(stormSound("tornado_tear1", 6000), stormSound("tornado_tear2", 7000));
    public static final StormSound TORNADO_WIND = new StormSound(stormSound("tornado_wind1", 8000), stormSound("tornado_wind2", 10000));
    /**
     * A single variant, so this StormSound always picks the same clip.
     */
    public static final StormSound STORM_SIREN_OLD = new StormSound(stormSound("storm_siren_old", 5000));

    // Effects
    public static final class_6880<class_1291> STORM_FURY = class_2378.method_47985(class_7923.field_41174, id("storm_fury"), new StormFuryStatusEffect());

    // Criteria
    public static final PuzzleChamberSolveCriterion PUZZLED = class_2378.method_10230(class_7923.field_47496, id("puzzled"), new PuzzleChamberSolveCriterion());
    /**
     * The registered instance and the static field are the same object, which both the trigger
     * calls and the create factories use, so no other instance of these criteria should be built.
     */
    public static final StormInfuserCriterion STORM_INFUSE = class_2378.method_10230(class_7923.field_47496, id("storm_infuse"), new StormInfuserCriterion());
    public static final WeatherEncounteredCriterion WEATHER_ENCOUNTERED = class_2378.method_10230(class_7923.field_47496, id("weather_encountered"), new WeatherEncounteredCriterion());
    public static final TwisterCriterion TWISTER = class_2378.method_10230(class_7923.field_47496, id("twister"), new TwisterCriterion());
    public static final OceanBreezeCriterion OCEAN_BREEZE = class_2378.method_10230(class_7923.field_47496, id("ocean_breeze"), new OceanBreezeCriterion());
    public static final DispelCriterion DISPEL = class_2378.method_10230(class_7923.field_47496, id("dispel"), new DispelCriterion());

    // Screen handlers
    public static final class_3917<TurbineScreenHandler> TURBINE_HANDLER = class_2378.method_10230(class_7923.field_41187, id("turbine"), new class_3917<>(TurbineScreenHandler::new, class_7701.field_40182));

    // Loot tables
    public static final class_5321<class_52> PUZZLE_CHAMBER_LOOT = class_5321.method_29179(class_7924.field_50079, id("chests/puzzle_chamber"));

    @Override
    public void onInitialize() {
        // The config has to load before TornadoStats.create below, because the durations are
        // computed from it.
        try {
            ModConfig.loadConfig();
        } catch (IOException e) {
            // The failure is only logged; startup continues with whatever values ModConfig already
            // holds.
            LOGGER.error("Could not load the config, using defaults", e);
        }

        SPOUT_CONFIG = TornadoStats.create(TornadoStats.Type.SPOUT);
        STAGE2_CONFIG = TornadoStats.create(TornadoStats.Type.STAGE2);
        STAGE3_CONFIG = TornadoStats.create(TornadoStats.Type.STAGE3);
        STAGE4_CONFIG = TornadoStats.create(TornadoStats.Type.STAGE4);
        STAGE5_CONFIG = TornadoStats.create(TornadoStats.Type.STAGE5);
        // Keep this as the last create call, after the five types it copies from.
        STAGEX_CONFIG = TornadoStats.create(TornadoStats.Type.STAGEX);

        // Blocks and items before entities: the breezling attributes read WCItems.WIND_MANIPULATION
        WCBlocks.init();
        WCItems.init();
        WCEntities.init();
        WCParticles.init();

        WCStructures.init();

        // Server packet handling is set up last, once every registry entry it might refer to
        // exists.
        WCNetworkServer.setupServerNetwork();

        LOGGER.info("Weather Classic initialized");
    }

    /**
     * A cursed storm curses for five minutes each time; a demon tornado curses for one minute, and
     * only a player who is not cursed already.
     */
    public static void curseWithStormFury(class_1657 player, boolean fromStorm) {
        // Storm curses are applied on every call, so each hit starts a new 6000-tick effect at
        // amplifier 0 whether or not one is already running.
        if (fromStorm) {
            player.method_6092(new class_1293(STORM_FURY, 6000, 0, true, true));
        } else if (!player.method_6059(STORM_FURY)) {
            player.method_6092(new class_1293(STORM_FURY, 1200, 0, false, true));
        }
    }

    /**
     * Builds ids in the mod namespace, for example id("turbine") gives jaltevia:turbine.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    /**
     * The same id serves as the registry key and as the sound event's own id; this runs from
     * static initialisers, so it may only use MOD_ID.
     */
    private static class_3414 registerSound(String name) {
        class_2960 id = id(name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    /**
     * Registers the sound under name and keeps that name and the clip length with the event.
     */
    private static StormSoundInfo stormSound(String name, long lengthMs) {
        return new StormSoundInfo(name, registerSound(name), lengthMs);
    }
}
