package net.jaltevia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.jaltevia.global.Global;
import net.jaltevia.item.StormGun;
import net.jaltevia.storm.TornadoEntity;
import net.minecraft.HostBoatEntity;
import net.minecraft.class_10588;
import net.minecraft.class_11187;
import net.minecraft.class_1299;
import net.minecraft.class_1452;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2309;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_6880;

import org.junit.jupiter.api.Test;

/** J12 and J37: what storms force on entities and blocks (forced velocity, steering, blizzards, daylight detectors). */
class StormForcesTest extends GameTest {

    private TornadoEntity groundedTornado(byte type, int x, int z) {
        class_2338 pos = new class_2338(x, 64, z);
        StormGun.summon(this.game.world, pos, type, new class_1923(pos), false);
        List<TornadoEntity> all = this.game.world.entityList().stream().filter(e -> e instanceof TornadoEntity && !e.method_31481()).map(e -> (TornadoEntity) e).toList();
        TornadoEntity tornado = all.get(all.size() - 1);
        this.game.tick(1);
        tornado.method_5725(pos, 0.0f, 0.0f); // set down on the ground (as by /tp) after its first tick
        this.game.tick(1);
        return tornado;
    }

    /**
     * J12/J37 (AbstractBoatEntityMixin, HappyGhastEntityMixin): a boat's own tick never sets its
     * velocity and a happy ghast with a player on top holds still, yet a tornado carries both by the
     * velocity it demands of them.
     */
    @Test
    void tornadoCarriesBoatsAndHappyGhastsByForcedVelocity() {
        this.game.tick(2);
        class_3218 world = this.game.world;
        HostBoatEntity boat = class_1299.OAK_BOAT.method_5883(world, null);
        boat.method_5814(40.5, 64, 0.5);
        world.method_8649(boat);
        class_11187 ghast = class_1299.HAPPY_GHAST.method_5883(world, null);
        ghast.method_5814(30.5, 64, 12.5);
        world.method_8649(ghast);
        // a creative player hovers on the ghast's top: it holds still for them to climb on
        this.game.player.setGameMode("creative");
        this.game.player.getAbilities().flying = true;
        this.game.player.method_5814(30.5, 68.05, 12.5);
        this.game.tick(5);
        assertTrue(ghast.method_71616(), "a player is on its top");
        assertEquals(30.5, ghast.method_23317(), 1e-6);
        assertEquals(40.5, boat.method_23317(), 1e-6);

        TornadoEntity tornado = groundedTornado((byte) 1, 30, 0);
        this.game.tick(40);
        assertTrue(tornado.getRotator().getRotatingMobs().contains(ghast));
        double boatMoved = Math.hypot(boat.method_23317() - 40.5, boat.method_23321() - 0.5);
        double ghastMoved = Math.hypot(ghast.method_23317() - 30.5, ghast.method_23321() - 12.5);
        assertTrue(boatMoved > 1.0, "the boat is carried, moved " + boatMoved);
        assertTrue(ghastMoved > 1.0, "the ghast is carried, moved " + ghastMoved);
    }

    // One server tick of a grounded player at the same spot, facing +Z; returns its velocity after the tornado.
    private class_243 velocityAfterOneTick(float forward) {
        this.game.client.field_1724.field_3913.setMovement(0.0F, forward);
        this.game.tick(2); // the client reports it, the server receives it
        this.game.player.method_5814(62.5, 64, 0.5);
        this.game.player.method_18799(new class_243(0, -0.1, 0)); // standing: its move meets the ground
        this.game.player.method_36456(0.0F);
        this.game.player.method_36457(0.0F);
        this.game.tick(1);
        return this.game.player.method_18798();
    }

    /** J12 (PlayerVelocity receiver, PlayerInputAccount, TornadoRotator): a held player steers by the input its client reports. */
    @Test
    void tornadoSteersAPlayerByTheReportedInput() {
        this.game.tick(2);
        TornadoEntity tornado = groundedTornado((byte) 1, 30, 0);
        this.game.player.method_5814(62.5, 64, 0.5);
        this.game.tick(36);
        assertTrue(tornado.getRotator().getRotatingMobs().contains(this.game.player), "the tornado holds the player");
        class_243 ahead = velocityAfterOneTick(1.0F);
        assertEquals(1.0F, Global.wind.getInputAccount(this.game.player.method_5667(), tornado.method_5667()).getForwardInput());
        class_243 back = velocityAfterOneTick(-1.0F);
        assertEquals(-1.0F, Global.wind.getInputAccount(this.game.player.method_5667(), tornado.method_5667()).getForwardInput());
        // facing +Z: forward input pushes toward +Z, backward toward -Z; the tornado's own pull is the same
        assertTrue(ahead.field_1350 - back.field_1350 > 0.04, "steered along the look: " + ahead + " vs " + back);
        assertEquals(0.0, ahead.field_1352 - back.field_1352, 0.02, "not sideways");
    }

    /**
     * J37 (LivingEntityMixin): in a downpour in a snowy biome a mob that can freeze (a cold pig)
     * freezes after its time in the blizzard and walks slower than one that cannot (a temperate pig).
     */
    @Test
    void blizzardFreezesAndSlowsMobsThatCanFreeze() {
        class_3218 world = this.game.world;
        world.hostSetBiome(new class_6880.class_6883<>(null, (class_5321<class_1959>) class_1972.SNOWY_PLAINS, class_1959.SNOWY_PLAINS));
        this.game.player.setGameMode("creative");
        this.game.tick(2);
        startGale();
        Global.weather.setDownpour(true);
        for (int i = 0; i < 60 && !Global.weather.isDownpour(); i++) this.game.tick(1);
        assertTrue(Global.weather.isDownpour());

        class_1452 cold = (class_1452) class_1299.field_6093.method_5883(world, null);
        cold.hostSetVariant(class_10588.field_55697);
        class_1452 warm = (class_1452) class_1299.field_6093.method_5883(world, null);
        for (class_1452 pig : List.of(cold, warm)) {
            pig.setAiDisabled(true);
            pig.method_5814(0.5, 64, pig == cold ? 10.5 : -9.5);
            // the blizzard check runs when age + id is a multiple of 250: the pig's first tick
            pig.field_6012 = 249 - pig.method_5628() % 250;
            world.method_8649(pig);
        }
        this.game.tick(260); // a gale's strength (0.028 to 0.04) freezes after 100 to 250 ticks in the blizzard
        assertTrue(cold.method_32312() > 0, "the cold pig freezes");
        assertEquals(0, warm.method_32312(), "the temperate pig does not");

        for (class_1452 pig : List.of(cold, warm)) {
            pig.setAiDisabled(false);
            pig.method_5814(0.5, 64, pig.method_23321());
            pig.method_5942().method_6337(60.5, 64, pig.method_23321(), 1.0);
        }
        this.game.tick(40);
        double coldWalked = cold.method_23317() - 0.5, warmWalked = warm.method_23317() - 0.5;
        assertTrue(warmWalked > 2, "it walks, " + warmWalked);
        assertTrue(coldWalked < warmWalked * 0.8, "the frozen pig is slower: " + coldWalked + " vs " + warmWalked);
    }

    /** J37 (DaylightDetectorBlockMixin): a gale takes 4 off a daylight detector's level, checked every 30 ticks. */
    @Test
    void galeDimsDaylightDetectors() {
        this.game.tick(2);
        class_3218 world = this.game.world;
        ((class_1937.HostProperties) world.field_9232).timeOfDay = 6000L; // noon
        class_2338 pos = new class_2338(4, 64, 4);
        world.method_8501(pos, class_2246.DAYLIGHT_DETECTOR.method_9564());
        this.game.tick(31);
        assertEquals(15 - world.method_8594(), world.method_8320(pos).method_11654(class_2309.field_10897), "full daylight in calm weather");
        startGale();
        this.game.tick(31);
        assertEquals(Math.max(0, 15 - world.method_8594() - 4), world.method_8320(pos).method_11654(class_2309.field_10897), "a gale dims it by 4");
    }
}
