/*
 * Tests that drive the mod's client screens in a booted game and check what the server does in
 * response: the debug menu, the custom tornado creation screen and the turbine screen. Each test
 * presses keys or clicks widgets, then ticks the game before asserting on world or config state.
 * `setDebug` flips debug through the same config file a player would edit, and `click` finds a
 * widget by its label text. Before each test the client's stored debug page is reset, and after
 * each test debug is turned off, because the config file outlives a single test.
 */
package net.jaltevia.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;
import net.jaltevia.GameTest;
import net.jaltevia.WeatherClassic;
import net.jaltevia.WeatherClassicClient;
import net.jaltevia.config.CustomTornadoConfig;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.client.config.ClientCustomTornadoConfig;
import net.jaltevia.global.Global;
import net.jaltevia.gui.DebugMenuScreen;
import net.jaltevia.gui.TornadoCreationScreen;
import net.jaltevia.networking.client.WCNetworkClient;
import net.jaltevia.block.TurbineBlock;
import net.jaltevia.gui.handled.TurbineScreen;
import net.jaltevia.registry.WCBlocks;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_339;
import net.minecraft.class_3965;
import net.minecraft.class_364;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** J39 debug menu, J40 tornado creation screen, J41 turbine screen. */
class ScreensTest extends GameTest {

    /** Turns debug on or off the way a player does: the config file's debug_R key, read by ModConfig. */
    static void setDebug(boolean on) throws IOException {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("WeatherMod.json");
        // The first load guarantees the file exists before it is read, so a first run does not
        // fail on a missing file.
        ModConfig.loadConfig(); // makes the file with its defaults if it is not there yet
        Properties p = new Properties();
        // The file is read and written as key/value properties, so any other keys in it are kept
        // as they were.
        try (InputStream in = Files.newInputStream(file)) { p.load(in); }
        p.setProperty("debug_R", String.valueOf(on));
        try (OutputStream out = Files.newOutputStream(file)) { p.store(out, null); }
        // The edit only takes effect once it is reloaded; without this call `ModConfig` would keep
        // the old debug value.
        ModConfig.loadConfig();
    }

    /** Clicks the middle of the n-th (0-based) widget of the open screen whose label is the given text. */
    boolean click(String label, int n) {
        for (class_364 child : this.game.client.currentScreen.children()) {
            // `n` is decremented only when the label already matches, because `&&` stops early.
            // With `n` = 1, the first matching widget brings `n` to 0 and is passed over, and the
            // second one is clicked.
            if (child instanceof class_339 w && w.getMessage() != null && w.getMessage().getString().equals(label) && n-- == 0) {
                // The click lands on the widget's centre. For a widget at x 10 with width 20, the
                // click is at x 20.0.
                return this.game.client.click(w.getX() + w.getWidth() / 2.0, w.getY() + w.getHeight() / 2.0);
            }
        }
        fail("no widget " + label + " on " + this.game.client.currentScreen);
        return false;
    }

    String drawn() {
        return String.join("\n", this.game.client.lastDrawContext.drawnText);
    }

    @BeforeEach
    void freshClientScreens() {
        // Sets the stored page back to -1 so that a page left by one test cannot carry into the
        // next.
        WeatherClassicClient.defaultDebugPage = -1;
    }

    @AfterEach
    void debugOff() throws IOException {
        // Debug is kept in the config file on disk, so a test that turned it on would otherwise
        // leave it on for later tests.
        setDebug(false);
    }

    @Test
    void debugKeyOpensMenuAndNextStageStartsRain() throws IOException {
        setDebug(true);
        // One tick lets the game take up the new setting before the key press is read.
        this.game.tick(1);
        this.game.client.press(WeatherClassicClient.DEBUG_MENU_BINDING);
        this.game.tick(1);
        assertInstanceOf(DebugMenuScreen.class, this.game.client.currentScreen);
        assertTrue(drawn().contains("Storm Stage: 0"), drawn());
        // Before any button is clicked the world must not be raining, so the rain seen later can
        // only come from Next Stage.
        assertFalse(this.game.world.method_8419());

        assertTrue(click("Next Stage", 0));
        // Two ticks give the click's payload time to reach the server and take effect.
        this.game.tick(2);
        assertTrue(this.game.world.method_8419(), "the server starts rain for Next Stage");
        assertTrue(click("Force Cluster", 0));
        this.game.tick(2);
        // Exactly one cluster is expected, so a doubled payload would fail this check.
        assertEquals(1, Global.activeClusters.size());
    }

    @Test
    void withDebugOffNoMenuOpensAndTheServerIgnoresActions() throws IOException {
        setDebug(false);
        this.game.tick(1);
        // This test uses the alternate binding, so the two tests together cover both debug keys.
        this.game.client.press(WeatherClassicClient.DEBUG_MENU_BINDING_ALT);
        this.game.tick(1);
        assertNull(this.game.client.currentScreen);
        // The payload is sent directly because no menu is open to send it. With debug off the
        // server must still ignore it.
        WCNetworkClient.sendDebugMenuPayload((byte) 4, this.game.client);
        this.game.tick(2);
        assertFalse(this.game.world.method_8419());
    }

    void openCreationScreen() throws IOException {
        setDebug(true);
        // The creation screen is opened only for a creative player.
        this.game.player.setGameMode("creative");
        this.game.tick(1);
        this.game.client.press(WeatherClassicClient.DEBUG_MENU_BINDING);
        this.game.tick(1);
        assertTrue(click("Custom Tornado", 0));
        assertInstanceOf(TornadoCreationScreen.class, this.game.client.currentScreen);
        this.game.tick(12); // slides in, then builds its page
    }

    @Test
    void speedButtonStoresEchoesAndKeepsTheSettingInTheWorldFolder() throws IOException {
        openCreationScreen();
        short speed = CustomTornadoConfig.getSpeed();
        assertTrue(click("+", 0)); // the Speed plus
        this.game.tick(3);
        // The new speed must show up in four places: the server config, the client's copy, the
        // on-screen text and the config that the next custom tornado is built from.
        assertEquals(speed + 1, CustomTornadoConfig.getSpeed());
        assertEquals(speed + 1, ClientCustomTornadoConfig.getSpeed());
        assertTrue(drawn().contains("Speed: " + (speed + 1)), drawn());
        assertEquals(speed + 1, WeatherClassic.STAGEX_CONFIG.speed, "the next custom tornado moves at the new speed");
        // The setting is saved inside the world folder, so it belongs to that world.
        Path file = this.worldDir.resolve("wm_data/custom_tornado.properties");
        assertTrue(Files.readString(file).contains("speed=" + (speed + 1)));

        this.game = Main.boot(); // the same world folder again
        this.game.tick(2);
        // After rebooting, both configs are read back from the saved file instead of falling back
        // to defaults.
        assertEquals(speed + 1, CustomTornadoConfig.getSpeed());
        assertEquals(speed + 1, ClientCustomTornadoConfig.getSpeed());
    }

    @Test
    void turbineScreenButtonStepsTheRangeAndTurnsItOff() {
        class_2338 pos = new class_2338(0, 64, 2);
        this.game.world.method_8501(pos, WCBlocks.TURBINE.method_9564().method_11657(TurbineBlock.field_10927, class_2350.field_11035));
        this.game.player.method_36456(0.0F); // looks south at the turbine
        this.game.player.method_36457(30.0F);
        this.game.tick(1);
        // Uses the block as if the player right-clicked it, with a hit on one face of the turbine,
        // which opens its screen.
        this.game.world.method_8320(pos).hostUse(this.game.world, this.game.player, new class_3965(new class_243(0.5, 64.5, 2.0), class_2350.field_11043, pos, false));
        assertInstanceOf(TurbineScreen.class, this.game.client.currentScreen);

        // Each press of the unlabeled button moves the range up one step, 0, then 1, then 2, while
        // the turbine stays active. The third press reaches range 2, which the screen shows as
        // FAR.
        for (int range = 0; range <= 2; range++) {
            assertTrue(click("", 0));
            this.game.tick(4);
            class_2680 state = this.game.world.method_8320(pos);
            assertTrue(state.method_11654(TurbineBlock.ACTIVE));
            assertEquals(range, state.method_11654(TurbineBlock.RANGE));
        }
        assertTrue(drawn().contains("FAR"), drawn());
        // A fourth press, past FAR, turns the turbine off.
        assertTrue(click("", 0));
        this.game.tick(4);
        assertFalse(this.game.world.method_8320(pos).method_11654(TurbineBlock.ACTIVE), "past FAR the button turns the turbine off");

        class_2338 far = new class_2338(0, 64, 40);
        this.game.world.method_8501(far, WCBlocks.TURBINE.method_9564());
        // The turbine at z 40 is outside the player's reach. The server must leave it unchanged
        // even though the payload names it directly.
        WCNetworkClient.sendTurbineStatePayload(far, (byte) 0);
        this.game.tick(4);
        assertFalse(this.game.world.method_8320(far).method_11654(TurbineBlock.ACTIVE), "a turbine out of the player's reach is left as it is");
    }

    @Test
    void testTornadoButtonSpawnsItAndTheSwitchMovesToTheAltTornado() throws IOException {
        // the server takes custom tornado payloads only from a creative player, as the screen opens only for one
        short speed = CustomTornadoConfig.getSpeed();
        // These payloads are sent while the player is still in survival, before the screen is
        // opened in creative.
        WCNetworkClient.sendCustomTornadoSpawnPayload();
        WCNetworkClient.sendCustomTornadoAIPayload((short) (speed + 1), CustomTornadoConfig.getRipType(true), CustomTornadoConfig.getTime(), CustomTornadoConfig.getPullType(true), CustomTornadoConfig.getDispellerResistance(), CustomTornadoConfig.getDestructionLvlOverride(), CustomTornadoConfig.getChasePlayers());
        this.game.tick(2);
        assertEquals(0, this.game.entityCounts().getOrDefault("jaltevia:stagex", 0), "a survival player spawns no custom tornado");
        assertEquals(speed, CustomTornadoConfig.getSpeed(), "nor changes its settings");

        openCreationScreen();
        // Four Next clicks page from Behavior to Spawning, with two ticks between clicks so each
        // page is built before the next click.
        for (int page = 0; page < 4; page++) { // Behavior -> Spawning
            assertTrue(click("Next", 0));
            this.game.tick(2);
        }
        // The label carries a colour formatting code, and `click` matches the full string, code
        // included.
        assertTrue(click("§aTEST TORNADO", 0));
        this.game.tick(2);
        assertEquals(1, this.game.entityCounts().getOrDefault("jaltevia:stagex", 0), this.game.entityCounts().toString());

        assertTrue(click("Next", 0)); // Tornado Switch
        this.game.tick(2);
        boolean alt = CustomTornadoConfig.USING_ALT;
        // The switch is also an unlabeled widget. Once it is clicked, both the server and client
        // flags must flip, and the alt settings file must be written.
        assertTrue(click("", 0)); // 1st -> 2nd tornado
        this.game.tick(3);
        assertEquals(!alt, CustomTornadoConfig.USING_ALT);
        assertEquals(!alt, ClientCustomTornadoConfig.USING_ALT);
        assertTrue(Files.exists(this.worldDir.resolve("wm_data/custom_tornado_alt.properties")));
    }
}
