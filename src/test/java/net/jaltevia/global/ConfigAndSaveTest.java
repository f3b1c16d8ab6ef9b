package net.jaltevia.global;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;
import net.jaltevia.GameTest;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.tools.TornadoDestructionInfo;
import net.jaltevia.global.tools.WeatherExecutor;
import net.jaltevia.storm.clusters.StormClusterPE;
import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

/** J2 config, J3 save and restore. */
class ConfigAndSaveTest extends GameTest {
    private static Properties read(Path file) throws IOException {
        Properties p = new Properties();
        try (var in = Files.newInputStream(file)) { p.load(in); }
        return p;
    }

    // ---- J2 ----

    @Test
    void theConfigIsCreatedWithDefaultsReadBackAndAnOutdatedOneWarnsPlayers() throws IOException {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("WeatherMod.json");
        try {
            Files.deleteIfExists(file);
            assertFalse(ModConfig.loadConfig(), "a missing config is created");
            Properties p = read(file);
            assertEquals(String.valueOf(ModConfig.CUR_VER), p.getProperty("!WCV!"));
            assertEquals("2", p.getProperty("Storm_maxTornadoes"));
            assertEquals("PROTECT", p.getProperty("BlockListAdd_minecraft:barrier"));
            assertEquals(TornadoDestructionInfo.BlockDestroyType.PROTECT, ModConfig.CUSTOM_BLOCK_LIST.get("minecraft:barrier"));
            assertFalse(ModConfig.WARN_DUE_TO_OUTDATED_VERSION);

            // A player edits the file: values, bounds, a block list entry, and an old version.
            p.setProperty("Storm_maxTornadoes", "5");
            p.setProperty("Storm_maxTornadoLoadDistance_R", "100");
            p.setProperty("BlockListAdd_jaltevia:puddle", "ONLY_RIP");
            p.setProperty("BlockListAdd_jaltevia:siren", "rip");
            p.setProperty("!WCV!", "9");
            try (var out = Files.newOutputStream(file)) { p.store(out, null); }
            assertTrue(ModConfig.loadConfig(), "an existing config is read");
            assertEquals(5, ModConfig.getMaxTornadoes());
            assertEquals(256, ModConfig.getMaxTornadoLoadDist());
            assertEquals(TornadoDestructionInfo.BlockDestroyType.MUST_RIP, ModConfig.CUSTOM_BLOCK_LIST.get("jaltevia:puddle"));
            assertFalse(ModConfig.CUSTOM_BLOCK_LIST.containsKey("jaltevia:siren"));
            assertTrue(ModConfig.WARN_DUE_TO_OUTDATED_VERSION);

            this.game.tick(310);
            assertTrue(this.game.player.messages.stream().map(class_1657.Message::string).anyMatch(m -> m.contains("Outdated config")),
                    "the server warns the player about the outdated config");
        } finally {
            ModConfig.CUSTOM_BLOCK_LIST.remove("jaltevia:puddle");
            Files.deleteIfExists(file);
            ModConfig.loadConfig();
        }
    }

    // ---- J3 ----

    @Test
    void weatherWindAndClustersAreSavedAndRestoredInTheSameWorld() throws IOException {
        Path file = this.worldDir.resolve("wswdata_c.properties");
        this.game.tick(1);
        assertTrue(Files.exists(file), "a new world gets its weather data at once");
        assertEquals("false", read(file).getProperty("wy"));

        Global.wind.setWindyDay(true, 0.5F, true);
        this.game.tick(800);
        assertEquals("true", read(file).getProperty("wy"), "saved every 800 ticks");

        Global.weather.setDownpour(true);
        Global.weather.forceCluster(this.game.player.method_5667());
        this.game.tick(1);
        this.game.client.disconnect();
        Properties saved = read(file);
        assertEquals("true", saved.getProperty("dg"), "saved when the player leaves");
        assertNotNull(saved.getProperty("cluster0str"));

        float windStrength = Global.wind.getWindStrength();
        int windAngle = Global.wind.getWindAngle();
        int threshold = Global.weather.getStormThreshold();
        short[] profile = Global.weather.getStormStageProfile().clone();
        byte goal = Global.weather.getCurrentStageGoal();
        boolean apexOnly = Global.weather.isApexOnlyOn();
        boolean cursed = Global.weather.isCursedStorm();
        StormClusterPE cluster = Global.activeClusters.get(0);
        Set<class_1923> forced = new HashSet<>(Global.forcedTornadoChunks);
        assertFalse(forced.isEmpty());

        // The next start in the same world folder.
        Main next = Main.boot();
        next.tick(2);
        assertNotSame(this.game.world, Global.weather.getWorld());
        assertTrue(Global.wind.isWindyDay());
        assertEquals(windStrength, Global.wind.getWindStrength());
        assertEquals(windAngle, Global.wind.getWindAngle());
        assertTrue(Global.weather.isDownpour());
        assertEquals(threshold, Global.weather.getStormThreshold());
        assertArrayEquals(profile, Global.weather.getStormStageProfile());
        assertEquals(goal, Global.weather.getCurrentStageGoal());
        assertEquals(apexOnly, Global.weather.isApexOnlyOn());
        assertEquals(cursed, Global.weather.isCursedStorm());
        assertEquals(1, Global.activeClusters.size());
        assertEquals(cluster.getBlockPos(), Global.activeClusters.get(0).getBlockPos());
        assertEquals(cluster.getStrength(), Global.activeClusters.get(0).getStrength());
        assertEquals(forced, Global.forcedTornadoChunks);
    }

    @Test
    void aRestoredExecutorWhoseDelayRollsZeroStillWaits() throws IOException {
        Properties p = new Properties();
        p.setProperty("WARN", "DO NOT EDIT THIS FILE");
        p.setProperty("executor", "RAIN");
        p.setProperty("nstc", "0");
        try (var out = Files.newOutputStream(this.worldDir.resolve("wswdata_c.properties"))) { p.store(out, null); }
        // The restore's delay roll (below 9000) lands on 0.
        this.game.world.field_9229 = new Dice(null, 9000);
        this.game.tick(1);
        assertEquals(WeatherExecutor.WeatherToExecute.RAIN, Global.weather.getWeatherExecutor());
    }
}
