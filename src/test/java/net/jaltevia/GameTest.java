package net.jaltevia;

import java.nio.file.Path;
import java.util.Set;

import net.fabricmc.loader.launch.Launcher;
import net.jaltevia.global.Global;
import net.minecraft.class_310;
import net.minecraft.class_5819;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Base of the tests: the host runs the mod's entrypoints once per run, and each test gets a fresh
 * integrated game (server, overworld, player, client) in its own world folder. A new game in this
 * JVM stands for a new launch: the mod's static storm lists start empty, and each game's client
 * leaves its world when its test ends.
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
        this.game = Main.boot();
        Global.activeTornadoes.clear();
        Global.activeClusters.clear();
        Global.forcedTornadoChunks.clear();
    }

    @AfterEach
    void leaveGame() {
        class_310.method_1551().disconnect();
    }

    /** A gale through the mod's own wind setters, ticked until it blows. */
    protected void startGale() {
        Global.wind.setWindyDay(true, 1.0F, true);
        Global.wind.setGale(true);
        for (int i = 0; i < 60 && !Global.wind.isGale(); i++) this.game.tick(1);
        if (!Global.wind.isGale()) throw new AssertionError("no gale");
    }

    /** The wind keeps blowing south: after a tick, the world's one-in-three wind turn roll never hits. */
    protected void steadyWind() {
        this.game.tick(1);
        class_5819 random = this.game.world.field_9229;
        this.game.world.field_9229 = new class_5819() {
            @Override public int method_43048(int b) { return b == 3 ? 1 : random.method_43048(b); }
            @Override public int method_43054() { return random.method_43054(); }
            @Override public long method_43055() { return random.method_43055(); }
            @Override public boolean method_43056() { return random.method_43056(); }
            @Override public float method_43057() { return random.method_43057(); }
            @Override public double method_43058() { return random.method_43058(); }
            @Override public double method_43059() { return random.method_43059(); }
        };
    }

    /** The world's dice: every float is `f` (null: real), nextInt gives 0 for the listed bounds. */
    protected static final class Dice implements class_5819 {
        private final java.util.Random random = new java.util.Random(1);
        private final Float f;
        private final Set<Integer> zero;

        public Dice(Float f, Integer... zeroBounds) {
            this.f = f;
            this.zero = Set.of(zeroBounds);
        }

        @Override public int method_43048(int b) { return this.zero.contains(b) ? 0 : this.random.nextInt(b); }
        @Override public int method_43054() { return this.random.nextInt(); }
        @Override public long method_43055() { return this.random.nextLong(); }
        @Override public boolean method_43056() { return this.random.nextBoolean(); }
        @Override public float method_43057() { return this.f != null ? this.f : this.random.nextFloat(); }
        @Override public double method_43058() { return this.random.nextDouble(); }
        @Override public double method_43059() { return this.random.nextGaussian(); }
    }
}
