package net.jaltevia;

import java.nio.file.Path;

import net.fabricmc.loader.launch.Launcher;
import net.jaltevia.global.Global;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Base of the tests: the host runs the mod's entrypoints once per run, and each test gets a fresh
 * integrated game (server, overworld, player, client) in its own world folder. A new game in this
 * JVM stands for a new launch: the previous game's client leaves its world and the mod's static
 * storm lists start empty.
 */
public abstract class GameTest {
    private static boolean initialized;

    @TempDir
    protected Path worldDir;
    protected Main game;

    @BeforeEach
    void bootGame() throws ReflectiveOperationException {
        System.setProperty("jaltevia.world", this.worldDir.toString());
        if (!initialized) {
            Launcher.runEntrypoints("main");
            Launcher.runEntrypoints("client");
            initialized = true;
        }
        if (class_310.method_1551() != null) class_310.method_1551().disconnect();
        this.game = Main.boot();
        Global.activeTornadoes.clear();
        Global.activeClusters.clear();
        Global.forcedTornadoChunks.clear();
    }
}
