/*
 * Runs daily-weather, storm-stage, config and downpour scenarios against the game harness: tick
 * advances the server, Global.weather and Global.wind hold the server's weather state that each
 * test sets or reads, and ClientGlobal fields are checked after enough ticks for that state to
 * reach the client. Rolls are steered by replacing the world's field_9229 with a Dice or a seeded
 * source before the tick that uses them. The apex test writes WeatherMod.json and reloads
 * ModConfig, restoring the old value in finally so later tests see the original config.
 */
package net.jaltevia.global;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.global.tools.WeatherExecutor;
import net.jaltevia.registry.WCBlocks;
import net.minecraft.class_2338;
import net.minecraft.class_5819;

import org.junit.jupiter.api.Test;

/** J4 daily weather, J5 storm stages, J6 downpour. */
class WeatherTest extends net.jaltevia.GameTest {
    // ---- J4 ----

    @Test
    void sleepingThroughTheNightRollsTheDaysWeatherAndTheClientMirrorsIt() {
        this.game.tick(1);
        assertNull(Global.weather.getWeatherExecutor());
        // Each skipped night (the player slept 100 ticks, then wakes) counts a day; past the configured dry days rain or a storm is certain.
        for (int night = 0; night < 8 && Global.weather.getWeatherExecutor() == null; night++) {
            // 101 ticks cover the 100-tick sleep plus the wake tick; the loop ends at the first
            // scheduled executor, so at most 8 nights are tried.
            this.game.player.hostSleeping = true;
            this.game.tick(101);
            assertFalse(this.game.player.hostSleeping, "woken at the night's end");
        }
        assertNotNull(Global.weather.getWeatherExecutor(), "a skipped night schedules rain or a storm");

        // The vanilla weather the mod starts runs through ServerWorldMixin's tickWeather.
        Global.setRaining(this.game.world);
        // After 30 ticks the rain is running, the dry-day count is back to 0 and a pending RAIN
        // executor has been dropped.
        this.game.tick(30);
        assertTrue(this.game.world.method_8419());
        assertEquals(0, Global.weather.getDaysSinceRain());
        assertNotEquals(WeatherExecutor.WeatherToExecute.RAIN, Global.weather.getWeatherExecutor(), "rain that started drops the pending rain");

        Global.weather.setDownpour(true);
        // 50 ticks give the server time to send the downpour and wind state, so each ClientGlobal
        // field must equal its server value.
        this.game.tick(50);
        assertTrue(ClientGlobal.downpour);
        assertEquals(Global.weather.getDownpourTransitionTicks(), ClientGlobal.downpourTransitionTicks);
        assertEquals(Global.wind.getWindAngle(), ClientGlobal.windAngle);
        assertEquals(Global.wind.getWindStrength(), ClientGlobal.windStrength);
    }

    @Test
    void aThunderExecutorPendingWhileItRainsStillBringsTheStorm() {
        this.game.tick(1);
        Global.setRaining(this.game.world);
        this.game.tick(25);
        assertTrue(this.game.world.method_8419());
        assertFalse(this.game.world.field_24456.method_203());
        // A storm due within 1200 ticks while it rains.
        Global.weather.sendStorm(Optional.of(1), false);
        assertEquals(WeatherExecutor.WeatherToExecute.THUNDER, Global.weather.getWeatherExecutor());
        // 1205 ticks outlast the 1200-tick window with a margin, so the executor must have fired
        // and been cleared.
        this.game.tick(1205);
        assertTrue(this.game.world.field_24456.method_203(), "the pending storm starts thunder");
        assertNull(Global.weather.getWeatherExecutor());
    }

    // ---- J5 ----

    @Test
    void aForcedStormClimbsToStage5AndTheClientFollows() {
        this.game.tick(1);
        Global.setThundering(this.game.world);
        this.game.tick(100);
        assertTrue(this.game.world.method_8546());
        assertTrue(Global.weather.isStorming());
        assertTrue(Global.weather.isStormStage2());

        // Forcing the transition to 40 ticks keeps the climb short, so 15 ticks are enough to make
        // the storm severe.
        Global.weather.setSevereStorm(true, (byte) 2);
        Global.weather.forceStormTransitionTicks((short) 40);
        this.game.tick(15);
        assertTrue(Global.weather.isSevereStorm());
        assertTrue(ClientGlobal.severeStorm);

        Global.weather.setSevereStorm(true, (byte) 3);
        this.game.tick(2);
        assertTrue(Global.weather.isStormStage3());
        // The client stage is the severe byte minus 2: byte 3 gives 1 and byte 5 gives 3.
        assertEquals(1, ClientGlobal.stormStage);
        assertFalse(this.game.player.hasAdvancement("jaltevia:weather_encountered"));

        Global.weather.setSevereStorm(true, (byte) 5);
        this.game.tick(2);
        assertTrue(Global.weather.isStormStage5());
        assertEquals(3, ClientGlobal.stormStage);

        int ticks = Global.weather.getStormTicks();
        this.game.tick(100);
        assertTrue(Global.weather.getStormTicks() > ticks, "the storm keeps climbing");
        assertTrue(ClientGlobal.stormIntensity >= 1.0F, "the client gets stage 5's intensity");
        // This lands one tick past the next multiple of 200; at time 450 it ticks 200 - 50 + 1 =
        // 151 to reach 601.
        this.game.tick(200 - (int) (this.game.world.method_8510() % 200) + 1);
        assertTrue(this.game.player.hasAdvancement("jaltevia:weather_encountered"), "stage 5 is encountered");
    }

    @Test
    void theApexOnlyChanceIsReadFromTheConfig() throws Exception {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("WeatherMod.json");
        Properties p = new Properties();
        try (var in = Files.newInputStream(file)) { p.load(in); }
        String before = p.getProperty("Storm_delayedTornadoChanceOutOf100");
        try {
            p.setProperty("Storm_delayedTornadoChanceOutOf100", "100");
            try (var out = Files.newOutputStream(file)) { p.store(out, null); }
            // The config is reloaded and the dice set before the first tick, so that tick's roll
            // sees the configured 100.
            ModConfig.loadConfig();
            // Every roll lands at 0.5: above the old fixed 33 %, below the configured 100 %.
            this.game.world.field_9229 = new Dice(0.5F);
            this.game.tick(1);
            assertTrue(Global.weather.isApexOnlyOn());
        } finally {
            // before is written back even when an assertion fails, and the reload puts ModConfig
            // back to it.
            p.setProperty("Storm_delayedTornadoChanceOutOf100", before);
            try (var out = Files.newOutputStream(file)) { p.store(out, null); }
            ModConfig.loadConfig();
        }
    }

    // ---- J6 ----

    @Test
    void aDownpourMakesPuddlesAroundThePlayer() {
        this.game.tick(1);
        // A source built from 7L replaces the Dice, so the puddle rolls repeat from run to run.
        this.game.world.field_9229 = class_5819.method_43049(7L);
        Global.weather.setDownpour(true);
        this.game.tick(400);
        assertTrue(Global.weather.isDownpour());
        int puddles = 0;
        // Scans the 64 by 64 square around the origin at y 64, where the grass surface takes
        // puddles.
        for (int x = -32; x < 32; x++) {
            for (int z = -32; z < 32; z++) {
                if (this.game.world.method_8320(new class_2338(x, 64, z)).method_27852(WCBlocks.PUDDLE)) puddles++;
            }
        }
        assertTrue(puddles > 0, "puddles form on the grass");
    }
}
