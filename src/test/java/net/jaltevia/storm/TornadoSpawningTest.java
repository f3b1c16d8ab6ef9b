package net.jaltevia.storm;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.impl.networking.PayloadHub;
import net.jaltevia.GameTest;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.Global;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.networking.packet.ClusterStatusPayload;
import net.jaltevia.networking.packet.DebugMenuPayload;
import net.jaltevia.particle.clouds.StormCloudParticle;
import net.jaltevia.registry.WCParticles;
import net.jaltevia.storm.clusters.StormClusterPE;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** J8 tornado spawning and J9 storm clusters, started through the debug menu payloads. */
class TornadoSpawningTest extends GameTest {
    @BeforeEach
    void freshStorms() throws ReflectiveOperationException {
        var debug = ModConfig.class.getDeclaredField("debug");
        debug.setAccessible(true);
        debug.setBoolean(null, true);
        this.game.tick(2);
    }

    @AfterEach
    void debugOff() throws ReflectiveOperationException {
        var debug = ModConfig.class.getDeclaredField("debug");
        debug.setAccessible(true);
        debug.setBoolean(null, false);
    }

    private void debugAction(int action) {
        ClientPlayNetworking.send(new DebugMenuPayload((byte) action, this.game.player.method_5667()));
    }

    private List<TornadoEntity> tornadoes() {
        return this.game.world.entityList().stream().filter(e -> e instanceof TornadoEntity && !e.method_31481()).map(e -> (TornadoEntity) e).toList();
    }

    private boolean forced(class_1923 c) {
        return this.game.world.method_17984().contains(c.method_8324());
    }

    // J8: in a severe storm at stage 5 a forced tornado is a STAGE5 near the player, bound to the
    // cluster that has no tornado yet, its chunks are forced, and the limit of two holds.
    @Test
    void severeStormSpawnsBoundTornadoNearPlayerWithinLimit() {
        // Debug action 4 worsens the weather one step: rain, thunder, severe stage 2, 3, 4, 5.
        for (int i = 0; i < 6 && !Global.weather.isStormStage5(); i++) {
            debugAction(4);
            this.game.tick(12);
        }
        assertTrue(Global.weather.isStormStage5());
        debugAction(6);
        debugAction(2);
        this.game.tick(1);
        List<TornadoEntity> spawned = tornadoes();
        assertEquals(1, spawned.size());
        TornadoEntity tornado = spawned.get(0);
        assertEquals(TornadoStats.Type.STAGE5.getByte(), tornado.getTornadoType());
        StormClusterPE cluster = Global.activeClusters.get(0);
        assertSame(cluster, tornado.getBoundCluster());
        assertEquals(cluster.getBlockPos().method_10263(), tornado.method_31477(), "moved to the cluster, above the player");
        assertEquals(cluster.getBlockPos().method_10260(), tornado.method_31479());
        assertTrue(Global.activeTornadoes.contains(tornado));
        this.game.tick(1);
        assertTrue(forced(tornado.method_31476()), "the cluster keeps the chunks around its tornado forced");
        this.game.tick(60);
        assertFalse(tornado.method_31481(), "the bound tornado lives on with its cluster");
        assertSame(cluster, tornado.getBoundCluster());

        debugAction(2);
        this.game.tick(1);
        debugAction(2);
        this.game.tick(1);
        assertEquals(2, Global.activeTornadoes.size());
        assertEquals(2, tornadoes().size(), "the third forced tornado is refused at the limit");
        TornadoEntity unbound = tornadoes().stream().filter(t -> t != tornado).findFirst().orElseThrow();
        assertFalse(unbound.isBoundToCluster(), "a cluster takes only one tornado");
        // its chunk is one of range 10 around the player's chunk (0, 0) whose start lies 64 or more from the player's chunk start
        class_1923 chunk = unbound.method_31476();
        double dist = Math.hypot(chunk.method_8326(), chunk.method_8328());
        assertTrue(dist >= 64 && chunk.field_9181 >= -10 && chunk.field_9181 < 10 && chunk.field_9180 >= -10 && chunk.field_9180 < 10, "spawned in chunk " + chunk + ", " + dist + " blocks away");
    }

    // J8: a waterspout in plain rain needs water at the chunk it picks: none on dry land, one on
    // the water placed in a chunk in range.
    @Test
    void waterspoutOnlyOverWater() {
        debugAction(4);
        this.game.tick(1);
        assertTrue(this.game.world.method_8419());
        debugAction(2);
        this.game.tick(1);
        assertTrue(tornadoes().isEmpty(), "no water, no waterspout");

        class_2338 water = new class_1923(3, 2).method_33943(63);
        this.game.world.method_8501(water, class_2246.field_10382.method_9564());
        debugAction(2);
        this.game.tick(1);
        List<TornadoEntity> spouts = tornadoes();
        assertEquals(1, spouts.size());
        assertTrue(spouts.get(0).isSpout());
        assertEquals(new class_1923(3, 2), spouts.get(0).method_31476());
    }

    // J9: debug action 6 spawns a cluster above the player; the server tick ticks it, forces its
    // chunks, sends its cloud particles and ClusterStatus payloads, which the client keeps as a
    // cluster source until Kill Storms (action 5) removes it.
    @Test
    void debugClusterTicksAndReachesClient() {
        int particlesBefore = this.game.world.particlesSentTotal();
        debugAction(6);
        this.game.tick(1);
        assertEquals(1, Global.activeClusters.size());
        StormClusterPE cluster = Global.activeClusters.get(0);
        assertEquals(64 + 72, cluster.getBlockPos().method_10264());
        cluster.setStrength(0.75f); // its strength is a random roll; above 0.5 it makes clouds every tick
        this.game.tick(8);
        assertEquals(8, cluster.age);
        assertTrue(forced(cluster.getChunkPos()));
        assertTrue(forced(new class_1923(cluster.getChunkPos().field_9181 + 1, cluster.getChunkPos().field_9180 + 1)));
        assertTrue(this.game.world.particlesSent.stream().skip(Math.max(0, this.game.world.particlesSent.size() - (this.game.world.particlesSentTotal() - particlesBefore)))
                .anyMatch(p -> p.effect() == WCParticles.STORM_CLOUD_PARTICLE && p.y() == cluster.getPos().field_1351));

        this.game.tick(2);
        assertTrue(PayloadHub.deliveredToClient().stream().anyMatch(d -> d.payload() instanceof ClusterStatusPayload s && s.living() && s.id().equals(cluster.getId())));
        assertTrue(ClientGlobal.activeClusterSources.containsKey(cluster.getId()));
        this.game.tick(40);
        assertFalse(cluster.isRemoved(), "a cluster lasts");
        assertEquals(0.75f, cluster.getStrength());
        assertTrue(ClientGlobal.activeClusterSources.containsKey(cluster.getId()));
        assertTrue(this.game.client.field_1713.getParticles().stream().anyMatch(p -> p instanceof StormCloudParticle), "the client shows its clouds");
        debugAction(5);
        this.game.tick(2);
        assertTrue(cluster.isRemoved());
        assertTrue(Global.activeClusters.isEmpty());
        assertFalse(ClientGlobal.activeClusterSources.containsKey(cluster.getId()), "the removal payload clears it on the client");
    }

    // J9: a cluster saved with the world data comes back with its position, strength and age when
    // the world is loaded again.
    @Test
    void savedClusterIsRestoredOnLoad() {
        Global.weather.spawnClusterAt(new class_2338(40, 140, -20), 0.25f, 0);
        this.game.tick(1);
        StormClusterPE saved = Global.activeClusters.get(0);
        float strength = saved.getStrength();

        Global.activeClusters.clear();
        Main again = Main.boot();
        again.tick(1);
        assertEquals(1, Global.activeClusters.size());
        StormClusterPE restored = Global.activeClusters.get(0);
        assertNotSame(saved, restored);
        assertEquals(saved.getBlockPos(), restored.getBlockPos());
        assertEquals(strength, restored.getStrength());
        assertEquals(1, restored.age);
    }
}
