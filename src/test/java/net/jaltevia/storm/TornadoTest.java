package net.jaltevia.storm;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.jaltevia.GameTest;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.Global;
import net.jaltevia.item.StormGun;
import net.jaltevia.registry.WCItems;
import net.jaltevia.storm.debris.DebrisEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2465;
import net.minecraft.class_2680;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** J10 tornado life, J11 ripping, J12 grabbing. */
class TornadoTest extends GameTest {
    @BeforeEach
    void freshStorms() {
        this.game.tick(2);
    }

    private List<TornadoEntity> tornadoes() {
        return this.game.world.entityList().stream().filter(e -> e instanceof TornadoEntity && !e.method_31481()).map(e -> (TornadoEntity) e).toList();
    }

    private TornadoEntity summon(byte type, int x, int z) {
        int before = tornadoes().size();
        StormGun.summon(this.game.world, new class_2338(x, 64, z), type, new class_1923(new class_2338(x, 64, z)), false);
        List<TornadoEntity> all = tornadoes();
        assertEquals(before + 1, all.size());
        return all.get(all.size() - 1);
    }

    // A tornado is set down on the ground (as by /tp) after its first tick put it 72 above.
    private TornadoEntity grounded(byte type, int x, int z) {
        TornadoEntity tornado = summon(type, x, z);
        this.game.tick(1);
        tornado.method_5725(new class_2338(x, 64, z), 0.0f, 0.0f);
        this.game.tick(1);
        assertFalse(tornado.getSpawning());
        return tornado;
    }

    private static double distXZ(TornadoEntity t, double x, double z) {
        return Math.hypot(t.method_23317() - x, t.method_23321() - z);
    }

    // J10: the tornado gun's tornado starts at the cloud and strengthens while it descends and heads
    // for a player more than 25 blocks away; killed, it dissipates: it weakens on its way up to its
    // cloud, where it either dies or comes back once with a shortened life.
    @Test
    void tornadoDescendsChasesAndDissipates() {
        this.game.player.method_6122(class_1268.field_5808, new class_1799(WCItems.TORNADO_GUN));
        this.game.player.useItem(class_1268.field_5808);
        this.game.player.method_5814(150.5, 64, 0.5);
        this.game.tick(1);
        TornadoEntity tornado = tornadoes().get(0);
        assertEquals(63 + 72, tornado.getCloudY(), "starts 72 above the surface");
        assertTrue(tornado.getSpawning());
        double startDist = distXZ(tornado, 150.5, 0.5);
        this.game.tick(60);
        assertTrue(tornado.getStrength() > 42.0f, "strengthens while spawning");
        assertTrue(distXZ(tornado, 150.5, 0.5) < startDist - 3, "heads for the player");

        tornado.method_5768(this.game.world);
        assertTrue(tornado.getDying());
        float strength = tornado.getStrength();
        this.game.tick(5);
        assertTrue(tornado.getStrength() < strength, "weakens while dying");
        // One killed at its cloud (set there, as by /tp: its rise is a random walk) dies there or
        // comes back once (10%).
        TornadoEntity atCloud = summon((byte) 1, 150, 40);
        this.game.tick(1);
        atCloud.method_5768(this.game.world);
        atCloud.method_5725(new class_2338(150, atCloud.getCloudY(), 40), 0.0f, 0.0f);
        for (int i = 0; i < 60 && !atCloud.method_31481() && atCloud.getDying(); i++) this.game.tick(1);
        assertTrue(atCloud.method_31481() || (!atCloud.getDying() && atCloud.getSpawning()), "dies at its cloud or revives");
    }

    // J10: over the limit of two the oldest tornado removes itself and the newest is not kept but
    // leaves a reviver, which brings it back at its place once there is room.
    @Test
    void overTheLimitAReviverBringsTheTornadoBack() {
        TornadoEntity first = summon((byte) 1, 40, 0);
        summon((byte) 1, -40, 0);
        this.game.tick(2);
        TornadoEntity third = summon((byte) 1, 0, 40);
        this.game.tick(1);
        assertTrue(first.method_31481(), "the oldest goes while over the limit");
        assertTrue(third.method_31481(), "the newest is not kept over the limit");
        assertTrue(Global.weather.getRevivers().stream().anyMatch(r -> r.isOn() && r.getPos().method_10263() == 0 && r.getPos().method_10260() == 40));
        this.game.tick(4);
        List<TornadoEntity> alive = tornadoes();
        assertEquals(2, alive.size());
        assertTrue(alive.stream().anyMatch(t -> t.method_31477() == 0 && t.method_31479() == 40), "revived at its place");
        assertEquals(2, Global.activeTornadoes.size());
    }

    // J10 and slip #3: a tornado more than (load distance - 16) from the nearest player is
    // removed; a spectator does not count as that player.
    @Test
    void tornadoFarFromPlayersIsRemovedSpectatorsDoNotCount() {
        this.game.player.setGameMode("spectator");
        TornadoEntity watched = summon((byte) 1, 310, 0);
        this.game.tick(1);
        // The check the tornado runs every 60 ticks, asked at once before it wanders.
        assertFalse(watched.killDueToInvalidPosition(), "only a spectator is near: nothing to measure against");
        this.game.player.setGameMode("survival");
        assertTrue(watched.killDueToInvalidPosition(), "beyond 304 blocks from the player");
    }

    // J10 and slip #19: two close tornadoes merge into one a stage higher at the stronger one's
    // place; the merged tornado is registered and its chunk forced at once.
    @Test
    void closeTornadoesMergeIntoAStrongerRegisteredOne() throws ReflectiveOperationException {
        TornadoEntity weak = summon((byte) 1, 30, 0);
        TornadoEntity strong = summon((byte) 2, 40, 0);
        this.game.tick(1);
        var tried = TornadoEntity.class.getDeclaredField("triedCombine");
        tried.setAccessible(true);
        boolean merged = false;
        // The merge is a 10% roll on the close check; a failed roll is reset to roll again.
        for (int i = 0; i < 200 && !merged; i++) {
            tried.setBoolean(weak, false);
            merged = weak.killDueToInvalidPosition();
        }
        assertTrue(merged);
        assertTrue(strong.method_31481(), "the other one is killed");
        TornadoEntity combined = tornadoes().stream().filter(t -> t != weak).findFirst().orElseThrow();
        assertEquals(TornadoStats.Type.STAGE4.getByte(), combined.getTornadoType());
        assertEquals(strong.method_31476(), combined.method_31476());
        assertTrue(Global.activeTornadoes.contains(combined), "the merged tornado is registered for its chunks");
        assertTrue(this.game.world.method_17984().contains(combined.method_31476().method_8324()));
    }

    // J11: a destructive tornado on the ground rips placed blocks around it into debris entities
    // that carry the block and are bound to the tornado.
    @Test
    void rippingTurnsPlacedBlocksIntoDebris() throws ReflectiveOperationException {
        class_2680 planks = class_2246.field_10359.method_9564();
        for (int x = 24; x <= 36; x++) for (int z = -6; z <= 6; z++) for (int y = 64; y <= 64; y++)
            this.game.world.method_8501(new class_2338(x, y, z), planks);
        // not a passive firenado (a 1% roll of the config at its creation): its debris would be fire
        var firenadoChance = ModConfig.class.getDeclaredField("passiveFirenadoChance");
        firenadoChance.setAccessible(true);
        int chance = firenadoChance.getInt(null);
        firenadoChance.setInt(null, 0);
        TornadoEntity tornado;
        try {
            tornado = grounded((byte) 2, 30, 0);
        } finally {
            firenadoChance.setInt(null, chance);
        }
        // The ripper looks for a player near it on every 60th tick of the tornado's age.
        this.game.tick(70);
        List<DebrisEntity> debris = this.game.world.entityList().stream().filter(e -> e instanceof DebrisEntity).map(e -> (DebrisEntity) e).toList();
        assertFalse(debris.isEmpty(), "ripped into debris");
        assertTrue(debris.stream().anyMatch(d -> d.getBlockState() == planks && tornado.method_5667().equals(d.getTornadoHost())));
        int left = 0;
        for (int x = 24; x <= 36; x++) for (int z = -6; z <= 6; z++) for (int y = 64; y <= 64; y++)
            if (this.game.world.method_8320(new class_2338(x, y, z)) == planks) left++;
        assertTrue(left < 13 * 13, "ripped blocks are gone");
    }

    // J11: a stage-4 tornado (destruction level 2) keeps ticking over oak wood, stripping some of it with its axis kept.
    @Test
    void woodUnderAStrongTornadoIsStripped() {
        class_2680 wood = class_2246.field_10126.method_9564().method_11657(class_2465.field_11459, class_2350.class_2351.field_11048);
        for (int x = 24; x <= 36; x++) for (int z = -6; z <= 6; z++) this.game.world.method_8501(new class_2338(x, 64, z), wood);
        grounded(TornadoStats.Type.STAGE4.getByte(), 30, 0);
        this.game.tick(100);
        class_2680 stripped = class_2246.field_10250.method_9564().method_11657(class_2465.field_11459, class_2350.class_2351.field_11048);
        int n = 0;
        for (int x = 24; x <= 36; x++) for (int z = -6; z <= 6; z++) if (this.game.world.method_8320(new class_2338(x, 64, z)) == stripped) n++;
        assertTrue(n > 0, "stripped wood");
    }

    // J12: a mob near the funnel is taken by the tornado and lifted.
    @Test
    void mobNearTheFunnelIsLifted() {
        TornadoEntity tornado = grounded((byte) 2, 30, 0);
        class_1309 pig = (class_1309) class_1299.field_6093.method_5883(this.game.world, null);
        pig.method_5814(36.5, 64, 0.5);
        this.game.world.method_8649(pig);
        this.game.tick(40);
        assertTrue(tornado.getRotator().getRotatingMobs().contains(pig));
        assertTrue(pig.method_23318() > 65 || pig.method_18798().field_1351 > 0, "lifted: y " + pig.method_23318());
    }
}
