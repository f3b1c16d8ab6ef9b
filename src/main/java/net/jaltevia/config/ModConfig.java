/*
 * Holds the mod's weather and tornado settings as static fields, filled from a properties file in
 * the Fabric config directory. Calling loadConfig() first writes a default file if none exists,
 * then reads every setting key it knows, passes most numbers through class_3532.method_15340 with
 * fixed bounds, collects per-block tornado behaviour from keys with the BlockListAdd_ prefix and
 * flags a file whose version marker differs from CUR_VER. Other code reads the results through the
 * static getters, which return the field initializers until a load has run. All state is static
 * and shared, so each load overwrites the values of the previous one.
 */
package net.jaltevia.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3532;
import net.jaltevia.WeatherClassic;
import net.jaltevia.global.tools.TornadoDestructionInfo;

public class ModConfig {
    /**
     * The name ends in .json, but both saving and loading go through java.util.Properties, so the
     * file holds key=value lines in that format.
     */
    private static final Path configFile = FabricLoader.getInstance().getConfigDir().resolve("WeatherMod.json");
    /**
     * Set at the end of each read of the file that does not throw; if reading fails with an
     * IOException it keeps whatever value it had.
     */
    public static boolean WARN_DUE_TO_OUTDATED_VERSION = false;
    /**
     * Written as the "!WCV!" marker into a fresh file and compared with the marker on load;
     * changing it makes every existing file with a different marker count as outdated.
     */
    public static final byte CUR_VER = 10;

    /**
     * These initializers are what the getters return before loadConfig runs; a load replaces each
     * field that has a file key with the file value, or with a fallback string when the key is
     * absent.
     */
    private static int maxTornadoes = 2;
    private static int maxDaysNoRain = 3;
    private static int maxDaysNoStorm = 5;
    private static int maxRainNoDownpour = 5;
    private static int rainChanceBase = 62; //The base chance of it starting to rain
    private static int stormChanceBase = 35;
    private static int rainWorsenChance = 10; //The chance that the current weather state becomes more severe
    private static byte tornadoDestructionLvl = 2;
    private static boolean tornadoesBiasTowardsPlayers = true;
    private static boolean tornadoesExtraLongDuration = false;
    /**
     * Kept as a whole number; getTornadoFrequency divides by 100f, so 37 is handed out as 0.37f.
     */
    private static int tornadoFrequency = 37; //Out of 100
    private static int waterspoutFrequency = 50; //Out of 100
    private static boolean allowMultipleTornadoesSameStorm = false;
    private static int maxDebrisPerTornado = 50;
    private static int maxMobsPerTornado = 30;
    private static boolean terrariaReference = true;
    private static boolean severeStormLightningStrikesMobs = true;
    private static boolean severeStormLightningStrikesPlayers = true;
    private static byte tornadoesBiasIntensityLvl = 1;
    private static boolean forceChunkRemovalOnWorldLoad = true;
    private static int stormBecomeSevereStormChance = 77;
    private static int maxTornadoLoadDistance = 320;
    private static int apexOnlyChance = 30;
    /**
     * The saved default and the loader's fallback for this key are both 50, so after any load it
     * holds 50 unless the file says otherwise; 45 is only seen before a load.
     */
    private static int stageForceHighIfLongStormChance = 45;
    /**
     * stage2Chance, stage3ChanceIfNot2 and stage4ChanceIfNot3 have no key in the file, so the
     * loader only passes their current values through the bounds calls with 0 and 100.
     */
    private static int stage2Chance = 72;
    private static int stage3ChanceIfNot2 = 80;
    private static int stage4ChanceIfNot3 = 75;
    private static int maxWindNoGale = 6;
    private static boolean tornadoCloudsPersistThroughBlocks = false;
    private static int cursedStormChance = 2;
    private static boolean cullTurbineSound = false;
    private static boolean forceDebrisVelocityUpdates = true;
    private static boolean enableCustomTornadoes = true;
    private static int passiveFirenadoChance = 1;
    private static boolean cullDebrisRendering = false;
    private static int tornadoDetectorRange = 172;
    private static boolean enableGale = true;
    private static boolean enableDownpour = true;
    private static int maxDebrisParticles = 500;
    private static boolean doFreezing = true;
    private static boolean debug = false;
    /**
     * Keyed by the text after "BlockListAdd_", for example "minecraft:barrier". It is filled
     * during a load and never cleared here, so a second load adds to or overwrites entries rather
     * than starting from an empty map.
     */
    public static Map<String, TornadoDestructionInfo.BlockDestroyType> CUSTOM_BLOCK_LIST = new HashMap<>();

    public static int getMaxDebrisParticles(){return maxDebrisParticles;}
    public static boolean getFreezing(){return doFreezing;}
    public static boolean getEnableGale(){return enableGale;}
    public static int getTornadoDetectorRange(){return tornadoDetectorRange;}
    public static boolean getCullDebrisRendering(){return cullDebrisRendering;}
    public static boolean getEnableDownpour(){return enableDownpour;}
    public static int getPassiveFirenadoChance(){return passiveFirenadoChance;}
    public static boolean getEnableCustomTornadoes(){return enableCustomTornadoes;}
    public static boolean forceDebrisVelocityUpdates(){return forceDebrisVelocityUpdates;}
    public static boolean getCullTurbineSound(){return cullTurbineSound;}
    public static int getCursedStormChance(){return cursedStormChance;}
    public static boolean getTornadoCloudsPersistThroughBlocks(){return tornadoCloudsPersistThroughBlocks;}
    public static int getMaxWindNoGale(){return maxWindNoGale;}
    public static boolean getDebug(){return debug;}
    public static int getApexOnlyChance(){return apexOnlyChance;}
    public static int getForceHighStageChanceIfLong(){return stageForceHighIfLongStormChance;}
    public static int getStage2Chance(){return stage2Chance;}
    public static int getStage3ChanceIfNot2(){return stage3ChanceIfNot2;}
    public static int getStage4ChanceIfNot3(){return stage4ChanceIfNot3;}
    public static int getMaxTornadoLoadDist(){return maxTornadoLoadDistance;}
    public static int getMaxTornadoes(){return maxTornadoes;}
    public static int getMaxDaysNoRain(){return maxDaysNoRain;}
    public static int getMaxDaysNoStorm(){return maxDaysNoStorm;}
    public static int getMaxRainDaysNoDownpour(){return maxRainNoDownpour;}
    public static int getRainChanceBase(){return rainChanceBase;}
    public static int getStormChanceBase(){return stormChanceBase;}
    public static int getRainWorsenChance(){return rainWorsenChance;}
    public static byte getTornadoDestructionLvl(){return tornadoDestructionLvl;}
    public static boolean getTornadoesBiasTowardsPlayers(){return tornadoesBiasTowardsPlayers;}
    public static boolean getTornadoesExtraLongDuration(){return tornadoesExtraLongDuration;}
    /**
     * The float divisor avoids integer division: 37 gives 0.37f, 100 gives 1.0f and 0 gives 0.0f;
     * the waterspout getter below works the same way, so 50 gives 0.5f.
     */
    public static float getTornadoFrequency(){return tornadoFrequency / 100f;}
    public static float getWaterspoutFrequency(){return waterspoutFrequency / 100f;}
    public static boolean getAllowMultipleTornadoesSameStorm(){return allowMultipleTornadoesSameStorm;}
    public static int getMaxMobsPerTornado(){return maxMobsPerTornado;}
    public static int getMaxDebrisPerTornado(){return maxDebrisPerTornado;}
    public static boolean getTerrariaReference(){return terrariaReference;}
    public static boolean getSevereStormLightningStrikesMobs(){return severeStormLightningStrikesMobs;}
    public static boolean getSevereStormLightningStrikesPlayers(){return severeStormLightningStrikesPlayers;}
    public static byte getTornadoBiasIntensityLvl(){return tornadoesBiasIntensityLvl;}
    public static boolean getForceChunkRemovalOnWorldLoad(){return forceChunkRemovalOnWorldLoad;}
    public static int getSevereStormChance(){return stormBecomeSevereStormChance;}

    /**
     * Returns true when the file already existed and false when it had to be created, so callers
     * can tell a first run. A failed create throws IOException, while bad text in the file, such
     * as a non-numeric value or a byte out of range, surfaces as a NumberFormatException that the
     * inner loader does not catch.
     */
    public static boolean loadConfig() throws IOException {
        boolean hadToCreate = false;

        //LOAD CONFIG
        File dataFile = configFile.toFile();
        // createNewFile returning false, for example when the file appears between the exists
        // check and the create, leads to the exception rather than to a read.
        if (!dataFile.exists()) {
            if (dataFile.createNewFile()) {
                saveDefaultConfig(dataFile);
                hadToCreate = true;
            } else {
                throw new IOException("CRITICAL ERROR: Could not create config for Weather Classic!");
            }
        }
        // The file is read even right after defaults were written, so the fields are always set
        // through the loader. If writing the defaults failed, the file exists but may be empty or
        // partial, and each missing key then takes its fallback string.
        loadConfig(dataFile);
        return !hadToCreate;
    }

    /**
     * Writes the version marker, setting keys with their default values and three sample block
     * entries. These values need to stay in step with the loader's fallback strings, or a fresh
     * file and a file lacking a key would give different settings.
     */
    private static void saveDefaultConfig(File dataFile) {
        Properties properties = new Properties();

        //Config version (for config updates)
        properties.setProperty("!WCV!", String.valueOf(CUR_VER));

        //Weather
        properties.setProperty("Storm_maxTornadoes", String.valueOf(2));
        properties.setProperty("Weather_maxDaysNoRain", String.valueOf(3));
        properties.setProperty("Weather_maxDaysNoStorm", String.valueOf(5));
        properties.setProperty("Weather_maxRainNoDownpour", String.valueOf(5));
        properties.setProperty("Weather_maxWindNoGale", String.valueOf(6));
        properties.setProperty("Weather_baseRainChanceOutOf100", String.valueOf(62));
        properties.setProperty("Weather_baseStormChanceOutOf100", String.valueOf(35));
        properties.setProperty("Weather_rainWorsenChanceOutOf100", String.valueOf(10));
        properties.setProperty("Storm_tornadoDestructionLvl", String.valueOf(2));
        properties.setProperty("Storm_tornadoesBiasTowardsPlayers", String.valueOf(true));
        properties.setProperty("Storm_tornadoesExtraLongDuration", String.valueOf(false));
        properties.setProperty("Storm_tornadoFrequencyOutOf100", String.valueOf(37));
        properties.setProperty("Storm_waterspoutFrequencyOutOf100", String.valueOf(50));
        properties.setProperty("Storm_allowMultipleTornadoes", String.valueOf(false));
        properties.setProperty("Storm_maxMovingBlocksPerTornado", String.valueOf(50));
        properties.setProperty("Storm_maxMobsPerTornado", String.valueOf(30));
        properties.setProperty("Misc_terrariaReference", String.valueOf(true));
        properties.setProperty("Storm_lightningStrikesMobs", String.valueOf(true));
        properties.setProperty("Storm_lightningStrikesPlayers", String.valueOf(true));
        properties.setProperty("Storm_tornadoBiasIntensityLvl", String.valueOf(1));
        properties.setProperty("ALL_FORCE_CHUNKS_REMOVED_ON_WORLD_LOAD_DEBUG", String.valueOf(true));
        properties.setProperty("Weather_drownedAttackDuringDownpourChanceOutOf100", String.valueOf(22));
        properties.setProperty("Weather_severeStormChanceOutOf100", String.valueOf(77));
        properties.setProperty("Storm_maxTornadoLoadDistance_R", String.valueOf(320));
        properties.setProperty("Storm_maxDebrisParticles_R", String.valueOf(500));
        properties.setProperty("Storm_delayedTornadoChanceOutOf100", String.valueOf(30));
        properties.setProperty("Storm_forceHighStageIfLongChanceOutOf100", String.valueOf(50));
        properties.setProperty("debug_R", String.valueOf(false));
        properties.setProperty("Storm_tornadoCloudsPersistThroughBlocks_R", String.valueOf(false));
        properties.setProperty("Weather_cursedStormChanceOutOf100", String.valueOf(2));
        properties.setProperty("Misc_cullTurbineSound", String.valueOf(false));
        properties.setProperty("Misc_forceDebrisVelocityUpdates", String.valueOf(true));
        properties.setProperty("debug_enableCustomTornadoes_R", String.valueOf(true));
        properties.setProperty("Storm_passiveFirenadoChanceOutOf100", String.valueOf(1));
        properties.setProperty("Misc_cullDebrisRendering_R", String.valueOf(false));
        properties.setProperty("Misc_tornadoDetectorRange", String.valueOf(172));
        properties.setProperty("Weather_galeEnabled", String.valueOf(true));
        properties.setProperty("Weather_downpourEnabled", String.valueOf(true));
        properties.setProperty("Weather_doFreezing", String.valueOf(true));

        //examples
        properties.setProperty("BlockListAdd_minecraft:barrier", "PROTECT");
        // The sample namespace ids go through the same block-list parsing as real ones, so after a
        // load they sit in CUSTOM_BLOCK_LIST as RIP and BREAK.
        properties.setProperty("BlockListAdd_namespace:example_block", "RIP");
        properties.setProperty("BlockListAdd_namespace:example_block2", "BREAK");

        // An IOException while writing is printed and swallowed, so loadConfig() still reports
        // creation and goes on to read the file.
        try (OutputStream output = new FileOutputStream(dataFile)) {
            properties.store(output, null);
        } catch (IOException io) {
            io.printStackTrace();
        }
    }

    /**
     * Parses the setting keys, then applies the bounds, then reads block entries, then checks the
     * version; the bounds step must come after parsing so that file values are the ones bounded.
     * If opening or reading throws IOException, no field has been assigned yet and only the stack
     * trace is printed.
     */
    private static void loadConfig(File dataFile) {
        Properties properties = new Properties();
        try (InputStream input = new FileInputStream(dataFile)) {
            // Keys and values are read as strings; if a key appears twice in the file, the later
            // line wins, as Properties.load puts each pair into the table in turn.
            properties.load(input);

            //PUT EACH VALUE ONE BY ONE

            //Weather
            maxTornadoes = Integer.parseInt(properties.getProperty("Storm_maxTornadoes", "2"));
            // Integer.parseInt throws NumberFormatException for text such as "five" or "5.0"; it
            // escapes this method, since only IOException is caught, and any fields assigned above
            // the bad line keep their new values.
            maxDaysNoRain = Integer.parseInt(properties.getProperty("Weather_maxDaysNoRain", "3"));
            maxDaysNoStorm = Integer.parseInt(properties.getProperty("Weather_maxDaysNoStorm", "5"));
            maxRainNoDownpour = Integer.parseInt(properties.getProperty("Weather_maxRainNoDownpour", "5"));
            maxWindNoGale = Integer.parseInt(properties.getProperty("Weather_maxWindNoGale", "6"));
            // Boolean.parseBoolean is lenient: "TRUE" gives true, while "yes", "1" or a
            // misspelling quietly gives false.
            enableGale = Boolean.parseBoolean(properties.getProperty("Weather_galeEnabled", "true"));
            enableDownpour = Boolean.parseBoolean(properties.getProperty("Weather_downpourEnabled", "true"));
            rainChanceBase = Integer.parseInt(properties.getProperty("Weather_baseRainChanceOutOf100", "62"));
            stormChanceBase = Integer.parseInt(properties.getProperty("Weather_baseStormChanceOutOf100", "35"));
            rainWorsenChance = Integer.parseInt(properties.getProperty("Weather_rainWorsenChanceOutOf100", "10"));
            // Byte.parseByte rejects anything outside -128 to 127, so a value such as "300" throws
            // before the bounds step is reached.
            tornadoDestructionLvl = Byte.parseByte(properties.getProperty("Storm_tornadoDestructionLvl", "2"));
            tornadoesBiasTowardsPlayers = Boolean.parseBoolean(properties.getProperty("Storm_tornadoesBiasTowardsPlayers", "true"));
            tornadoesExtraLongDuration = Boolean.parseBoolean(properties.getProperty("Storm_tornadoesExtraLongDuration", "false"));
            tornadoFrequency = Integer.parseInt(properties.getProperty("Storm_tornadoFrequencyOutOf100", "37"));
            waterspoutFrequency = Integer.parseInt(properties.getProperty("Storm_waterspoutFrequencyOutOf100", "50"));
            allowMultipleTornadoesSameStorm = Boolean.parseBoolean(properties.getProperty("Storm_allowMultipleTornadoes", "false"));
            maxDebrisPerTornado = Integer.parseInt(properties.getProperty("Storm_maxMovingBlocksPerTornado", "50"));
            maxMobsPerTornado = Integer.parseInt(properties.getProperty("Storm_maxMobsPerTornado", "30"));
            terrariaReference = Boolean.parseBoolean(properties.getProperty("Misc_terrariaReference", "true"));
            severeStormLightningStrikesMobs = Boolean.parseBoolean(properties.getProperty("Storm_lightningStrikesMobs", "true"));
            severeStormLightningStrikesPlayers = Boolean.parseBoolean(properties.getProperty("Storm_lightningStrikesPlayers", "true"));
            tornadoesBiasIntensityLvl = Byte.parseByte(properties.getProperty("Storm_tornadoBiasIntensityLvl", "1"));
            forceChunkRemovalOnWorldLoad = Boolean.parseBoolean(properties.getProperty("ALL_FORCE_CHUNKS_REMOVED_ON_WORLD_LOAD_DEBUG", "true"));
            stormBecomeSevereStormChance = Integer.parseInt(properties.getProperty("Weather_severeStormChanceOutOf100", "77"));
            maxTornadoLoadDistance = Integer.parseInt(properties.getProperty("Storm_maxTornadoLoadDistance_R", "320"));
            apexOnlyChance = Integer.parseInt(properties.getProperty("Storm_delayedTornadoChanceOutOf100", "30"));
            stageForceHighIfLongStormChance = Integer.parseInt(properties.getProperty("Storm_forceHighStageIfLongChanceOutOf100", "50"));
            tornadoCloudsPersistThroughBlocks = Boolean.parseBoolean(properties.getProperty("Storm_tornadoCloudsPersistThroughBlocks_R", "false"));
            cursedStormChance = Integer.parseInt(properties.getProperty("Weather_cursedStormChanceOutOf100", "2"));
            cullTurbineSound = Boolean.parseBoolean(properties.getProperty("Misc_cullTurbineSound", "false"));
            forceDebrisVelocityUpdates = Boolean.parseBoolean(properties.getProperty("Misc_forceDebrisVelocityUpdates", "true"));
            enableCustomTornadoes = Boolean.parseBoolean(properties.getProperty("debug_enableCustomTornadoes_R", "true"));
            passiveFirenadoChance = Integer.parseInt(properties.getProperty("Storm_passiveFirenadoChanceOutOf100", "1"));
            cullDebrisRendering = Boolean.parseBoolean(properties.getProperty("Misc_cullDebrisRendering_R", "false"));
            tornadoDetectorRange = Integer.parseInt(properties.getProperty("Misc_tornadoDetectorRange", "172"));
            maxDebrisParticles = Integer.parseInt(properties.getProperty("Storm_maxDebrisParticles_R", "500"));
            doFreezing = Boolean.parseBoolean(properties.getProperty("Weather_doFreezing", "true"));

            debug = Boolean.parseBoolean(properties.getProperty("debug_R", "false"));

            //ENSURE THE VALUES AREN'T OUTSIDE THE BOUNDS
            maxTornadoes = class_3532.method_15340(maxTornadoes, 0, 10);
            // Each call passes a value with a pair of bounds: 0 to 10 for the tornado cap, 0 to 20
            // for the day and wind counts, 0 to 100 for the OutOf100 chances, 0 to 300 for debris
            // and 0 to 100 for mobs. Boolean settings and maxDebrisParticles get no bounds call.
            maxDaysNoRain = class_3532.method_15340(maxDaysNoRain, 0, 20);
            maxDaysNoStorm = class_3532.method_15340(maxDaysNoStorm, 0, 20);
            maxRainNoDownpour = class_3532.method_15340(maxRainNoDownpour, 0, 20);
            maxWindNoGale = class_3532.method_15340(maxWindNoGale, 0, 20);
            rainChanceBase = class_3532.method_15340(rainChanceBase, 0, 100);
            stormChanceBase = class_3532.method_15340(stormChanceBase, 0, 100);
            rainWorsenChance = class_3532.method_15340(rainWorsenChance, 0, 100);
            // The byte field is widened to int for the call and the int result is cast back to
            // byte before storing it.
            tornadoDestructionLvl = (byte)class_3532.method_15340(tornadoDestructionLvl, 0, 2);
            waterspoutFrequency = class_3532.method_15340(waterspoutFrequency, 0, 100);
            tornadoFrequency = class_3532.method_15340(tornadoFrequency, 0, 100);
            maxDebrisPerTornado = class_3532.method_15340(maxDebrisPerTornado, 0, 300);
            maxMobsPerTornado = class_3532.method_15340(maxMobsPerTornado, 0, 100);
            tornadoesBiasIntensityLvl = (byte)class_3532.method_15340(tornadoesBiasIntensityLvl, 0, 2);
            stormBecomeSevereStormChance = class_3532.method_15340(stormBecomeSevereStormChance, 0, 100);
            // Unlike the chances, this range starts at 256 rather than 0, and the detector range
            // below uses 16 to 512; the defaults 320 and 172 lie inside both.
            maxTornadoLoadDistance = class_3532.method_15340(maxTornadoLoadDistance, 256, 512);
            apexOnlyChance = class_3532.method_15340(apexOnlyChance, 0, 100);
            stageForceHighIfLongStormChance = class_3532.method_15340(stageForceHighIfLongStormChance, 0, 100);
            // These three were never read from the file, so this call only sees their field
            // initializers.
            stage2Chance = class_3532.method_15340(stage2Chance, 0, 100);
            stage3ChanceIfNot2 = class_3532.method_15340(stage3ChanceIfNot2, 0, 100);
            stage4ChanceIfNot3 = class_3532.method_15340(stage4ChanceIfNot3, 0, 100);
            cursedStormChance = class_3532.method_15340(cursedStormChance, 0 , 100);
            passiveFirenadoChance = class_3532.method_15340(passiveFirenadoChance, 0 , 100);
            tornadoDetectorRange = class_3532.method_15340(tornadoDetectorRange, 16, 512);

            //Added Block Lists
            String prefix = "BlockListAdd_";

            // stringPropertyNames yields each key whose key and value are strings; the prefix test
            // is case-sensitive, so a key starting "blocklistadd_" is ignored.
            List<String> matchingKeys = properties.stringPropertyNames().stream()
                    .filter(k -> k.startsWith(prefix))
                    .collect(Collectors.toList());

            for (String key : matchingKeys) {
                String value = properties.getProperty(key);
                // Removing the 13-character prefix turns "BlockListAdd_minecraft:barrier" into
                // "minecraft:barrier"; the resulting id is stored as written, without any check.
                String blockId = key.substring(prefix.length());

                TornadoDestructionInfo.BlockDestroyType type = null;

                // Matching is exact and case-sensitive, so values like "rip" or "DESTROY" leave
                // type null. The file word "ONLY_RIP" is the one that maps to MUST_RIP.
                switch (value) {
                    case "RIP":
                        type = TornadoDestructionInfo.BlockDestroyType.RIP;
                        break;
                    case "ONLY_RIP":
                        type = TornadoDestructionInfo.BlockDestroyType.MUST_RIP;
                        break;
                    case "RARE_RIP":
                        type = TornadoDestructionInfo.BlockDestroyType.RARE_RIP;
                        break;
                    case "BREAK":
                        type = TornadoDestructionInfo.BlockDestroyType.BREAK;
                        break;
                    case "PROTECT":
                        type = TornadoDestructionInfo.BlockDestroyType.PROTECT;
                        break;
                }

                // This runs for every prefixed key before the null check, so the message also
                // appears for values that matched no case and were not added.
                WeatherClassic.LOGGER.info("Added Custom Block Info for: " + blockId);

                // Only recognised values are stored; put replaces any entry left for the same id
                // by an earlier load.
                if (type != null)
                    CUSTOM_BLOCK_LIST.put(blockId, type);
            }

            // Reached only after every setting parsed; a file with no marker at all counts as
            // outdated.
            WARN_DUE_TO_OUTDATED_VERSION = containsOutdatedInfo(properties);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The check short-circuits: a missing marker returns true without parsing. A present marker
     * must parse as a byte or a NumberFormatException is thrown; "10" against CUR_VER 10 gives
     * false, while "9" gives true.
     */
    private static boolean containsOutdatedInfo(Properties p) {
        return !p.containsKey("!WCV!") || Byte.parseByte(p.getProperty("!WCV!")) != CUR_VER;
    }
}
