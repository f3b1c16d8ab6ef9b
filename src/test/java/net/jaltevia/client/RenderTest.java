/*
 * Client tests for particles and renderers. Tornadoes, cluster payloads, debris payloads, the wind
 * core item and a gale are set up through the server, and the tests then inspect the client's live
 * particle list, reading positions through particle boxes and comparing angles and along-wind
 * distances taken before and after a few ticks. Other checks look at render counters and the last
 * debris tint recorded by the client test fixture, at the turbine's looping sound, and at the
 * shared FIRE colour, which must come out of each test unchanged. The helpers only read state, so
 * tests may call them at any point.
 */
package net.jaltevia.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.jaltevia.global.Global;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.item.core_related.SimpleParticleSource;
import net.jaltevia.particle.LeafParticle;
import net.jaltevia.particle.WindCoreTornadoParticle;
import net.jaltevia.particle.WindParticle;
import net.jaltevia.registry.WCItems;
import net.minecraft.class_1268;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_4794;
import net.minecraft.class_727;
import net.minecraft.class_8253;
import net.jaltevia.block.TurbineBlock;
import net.jaltevia.block.entity.TurbineBlockEntity;
import net.jaltevia.entity.breezling.BreezlingEntity;
import net.jaltevia.entity.flying_fish.FlyingFishEntity;
import net.jaltevia.entity.random.GreaterHoglinEntity;
import net.jaltevia.entity.waddler.WaddlerEntity;
import net.jaltevia.networking.packet.ClusterStatusPayload;
import net.jaltevia.networking.packet.DebrisParticlePayload;
import net.jaltevia.particle.TornadoParticle;
import net.jaltevia.particle.block.DebrisParticle;
import net.jaltevia.particle.clouds.StormCloudParticle;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.registry.WCEntities;
import net.jaltevia.registry.WCParticles;
import net.jaltevia.sound.TurbineSoundInstance;
import net.jaltevia.storm.TornadoEntity;
import net.jaltevia.storm.TornadoStats;
import net.jaltevia.storm.debris.DebrisEntity;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_703;
import net.minecraft.class_778;

import net.jaltevia.GameTest;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

/** J42 particles, J44 renderers. */
class RenderTest extends GameTest {

    <T extends class_1297> T spawn(T e, double x, double y, double z) {
        // Positions the entity before adding it to the world, so it first appears at the given
        // spot.
        e.method_5814(x, y, z);
        this.game.world.method_8649(e);
        return e;
    }

    List<class_703> particles(Class<?> kind) {
        // Filters by runtime class, so subclasses of the given kind are included.
        return this.game.client.field_1713.getParticles().stream().filter(kind::isInstance).toList();
    }

    static double angle(class_703 p, double cx, double cz) {
        StormParticleAccess a = new StormParticleAccess(p);
        // atan2 gives the particle's bearing around the centre in radians from -π to π; two
        // readings that differ show it has circled.
        return Math.atan2(a.z() - cz, a.x() - cx);
    }

    record StormParticleAccess(class_703 p) {
        /**
         * Casts to the mod's StormParticle, so this is only valid for particles of that type.
         */
        double x() { return ((net.jaltevia.particle.StormParticle) p).getX(); }
        double z() { return ((net.jaltevia.particle.StormParticle) p).getZ(); }
    }

    @Test
    void tornadoStatusMakesFunnelParticlesThatCircleItsEmitterAndFireKeepsItsColour() {
        Vector3f fire = new Vector3f(TornadoEntity.tornadoColors.get(TornadoEntity.TornadoColor.FIRE));
        // A stage 3 tornado 30 blocks along z from the origin.
        TornadoEntity t = spawn(new TornadoEntity(TornadoEntity.getEntityTypeFrom(TornadoStats.Type.STAGE3.getByte()), this.game.world), 0.5, 64, 30.5);
        this.game.tick(20);
        List<class_703> funnel = particles(TornadoParticle.class);
        assertFalse(funnel.isEmpty(), "the tornado's particles reach the client");
        double cx = t.method_23317(), cz = t.method_23321();
        // the lowest one: a particle that rises above its cloud dies
        class_703 p = funnel.stream().min(java.util.Comparator.comparingDouble(q -> ((net.jaltevia.particle.StormParticle) q).getY())).get();
        double a0 = angle(p, cx, cz);
        this.game.tick(3);
        assertTrue(p.method_3086(), "still alive");
        double a1 = angle(p, cx, cz);
        // The bearing must change by more than 1e-3 radians over three ticks.
        assertNotEquals(a0, a1, 1e-3, "it turns around the emitter");
        double dx = new StormParticleAccess(p).x() - cx, dz = new StormParticleAccess(p).z() - cz;
        // Horizontal distance from the entity's position must stay under 40 blocks.
        assertTrue(Math.sqrt(dx * dx + dz * dz) < 40, "it stays at the funnel");

        // a FIRE coloured particle takes a jittered copy of the FIRE colour, not the shared one
        this.game.client.field_1713.method_3056(WCParticles.TORNADO_PARTICLE, cx + 2, 66, cz, 0, TornadoEntity.TornadoColor.FIRE.asFloat(), 0);
        this.game.tick(2);
        // Compared with the copy taken at the start, the shared FIRE vector must be unchanged
        // after the particle has used it.
        assertEquals(fire, TornadoEntity.tornadoColors.get(TornadoEntity.TornadoColor.FIRE));
    }

    @Test
    void clusterCloudsLiveLongerForWeakClusters() {
        UUID id = UUID.randomUUID();
        // The cluster status is sent to the player's client, and one tick lets it arrive before
        // the cloud is made.
        ServerPlayNetworking.send(this.game.player, new ClusterStatusPayload(true, id, 0.5, 150, 0.5, 0.0F, false, id));
        this.game.tick(1);
        this.game.client.field_1713.method_3056(WCParticles.STORM_CLOUD_PARTICLE, 5.5, 150, 5.5, 0, -100, 0);
        this.game.tick(1);
        List<class_703> clouds = particles(StormCloudParticle.class);
        assertEquals(1, clouds.size());
        int age = clouds.get(0).method_3082();
        // The assertion takes the cluster's strength as 0, giving 600 plus 0 to 74, so the value
        // must lie in 600 to 674.
        assertTrue(age >= 600 && age < 675, "strength 0 gives 600 + 0..74, got " + age);
    }

    @Test
    void foliageDebrisIsTintedWithTheFoliageColourNotTheGrassColour() {
        spawn(new TornadoEntity(TornadoEntity.getEntityTypeFrom(TornadoStats.Type.STAGE3.getByte()), this.game.world), 3.5, 64, 30.5); // debris follows a tornado
        this.game.tick(10);
        // Two block states go through the same path so only their tint can differ.
        float[] grass = renderDebrisOf(class_2246.field_10219.method_9564());
        float[] foliage = renderDebrisOf(class_2246.field_10597.method_9564());
        assertFalse(java.util.Arrays.equals(grass, foliage), "grass " + java.util.Arrays.toString(grass) + " foliage " + java.util.Arrays.toString(foliage));
    }

    float[] renderDebrisOf(class_2680 state) {
        // Clearing first makes debris.get(0) the particle from this payload.
        this.game.client.field_1713.clear();
        // The payload carries the packed position and the state's raw id.
        ServerPlayNetworking.send(this.game.player, new DebrisParticlePayload(new class_2338(3, 66, 30).method_10063(), class_2248.method_9507(state)));
        this.game.tick(1);
        List<class_703> debris = particles(DebrisParticle.class);
        assertFalse(debris.isEmpty());
        ((DebrisParticle) debris.get(0)).method_65198(new class_4587(), new class_4597.class_4598(), this.game.client.field_1773.method_19418(), 1.0F);
        return class_778.lastTint;
    }

    @Test
    void renderersDrawTheModsEntitiesAndBlockEntitiesAndTheTurbineSoundLoops() {
        // Five entities and two block entities near the origin, matching the draw count thresholds
        // of at least 5 and 2.
        spawn(new BreezlingEntity(WCEntities.BREEZLING, this.game.world), 3, 64, 3);
        spawn(new GreaterHoglinEntity(WCEntities.GREATER_HOGLIN, this.game.world), -3, 64, 3);
        spawn(new WaddlerEntity(WCEntities.WADDLER, this.game.world), 3, 64, -3);
        spawn(new FlyingFishEntity(WCEntities.FLYING_FISH, this.game.world), -3, 64, -3);
        spawn(new DebrisEntity(WCEntities.DEBRIS, this.game.world), 5, 70, 5);
        this.game.world.method_8501(new class_2338(6, 64, 0), WCBlocks.STORM_INFUSER.method_9564());
        this.game.world.method_8501(new class_2338(-6, 64, 0), WCBlocks.VENTILATED_CELL.method_9564());
        this.game.tick(2);
        assertTrue(this.game.client.lastEntitiesRendered >= 5, "entities drawn " + this.game.client.lastEntitiesRendered);
        assertTrue(this.game.client.lastBlockEntitiesRendered >= 2, "block entities drawn " + this.game.client.lastBlockEntitiesRendered);
        assertTrue(this.game.client.lastFrameVertices.getVertexCount() > 0);

        class_2338 pos = new class_2338(0, 64, 4);
        this.game.world.method_8501(pos, WCBlocks.TURBINE.method_9564().method_11657(TurbineBlock.ACTIVE, true));
        ((TurbineBlockEntity) this.game.world.method_8321(pos)).getInventory().method_5447(0, new class_1799(class_1802.field_49098));
        this.game.tick(30);
        assertTrue(this.game.client.method_1483().getPlaying().stream().anyMatch(s -> s instanceof TurbineSoundInstance), "a powered active turbine loops its sound");
        this.game.world.method_8501(pos, this.game.world.method_8320(pos).method_11657(TurbineBlock.ACTIVE, false));
        this.game.tick(30);
        // Thirty ticks after being turned off, no turbine sound is playing.
        assertFalse(this.game.client.method_1483().getPlaying().stream().anyMatch(s -> s instanceof TurbineSoundInstance), "turned off, it stops");
    }

    // ---- J42: leaves, wind and wind core particles, vanilla particles in the wind ----

    /** Where a particle is: the centre of its box, feet height. */
    static class_243 at(class_703 p) {
        // Takes the box's centre in x and z and its lowest y.
        class_238 b = p.method_3064();
        return new class_243((b.field_1323 + b.field_1320) / 2, b.field_1322, (b.field_1321 + b.field_1324) / 2);
    }

    /** How far a particle went along the client's wind since {@code from}. */
    static double alongWind(class_703 p, class_243 from) {
        // With r equal to the wind angle plus 90 degrees, the displacement is projected onto the
        // unit vector (cos r, sin r); at wind angle 0 that is (0, 1), so only z movement counts.
        double r = Math.toRadians(ClientGlobal.windAngle + 90.0F);
        class_243 d = at(p).method_1020(from);
        return d.field_1352 * Math.cos(r) + d.field_1350 * Math.sin(r);
    }

    void blowAGale() {
        // One tick before the gale, then two after it, so the client has mirrored gusty, gale and
        // a wind strength above zero.
        this.game.tick(1);
        Global.wind.setWindyDay(true, 1.0F, true);
        Global.wind.setGale(true);
        this.game.tick(2);
        assertTrue(ClientGlobal.gusty && ClientGlobal.gale && ClientGlobal.windStrength > 0);
    }

    @Test
    void leavesInAGaleDropLeafParticlesAndVanillaLeavesThatDriftWithTheWind() {
        blowAGale();
        // A 17 by 17 layer of leaves at y 70 over open air.
        for (int x = -8; x <= 8; x++) for (int z = -8; z <= 8; z++) this.game.world.method_8501(new class_2338(x, 70, z), class_2246.field_28673.method_9564());
        this.game.tick(20);
        List<class_703> leaves = particles(LeafParticle.class);
        assertFalse(leaves.isEmpty(), "random display ticks of leaves over air drop the mod's leaf particles");
        List<class_703> vanilla = particles(class_8253.class);
        assertFalse(vanilla.isEmpty(), "and the block's own falling leaves");
        // Start positions are recorded by index so each particle is later compared with its own
        // start.
        List<class_243> from = leaves.stream().map(RenderTest::at).toList();
        List<class_243> vFrom = vanilla.stream().map(RenderTest::at).toList();
        this.game.tick(6);
        for (int i = 0; i < leaves.size(); i++)
            if (leaves.get(i).method_3086()) assertTrue(alongWind(leaves.get(i), from.get(i)) > 0.1, "a leaf under unkept leaves drifts with the wind");
        boolean anyBlown = false;
        // Only one vanilla leaf needs to have moved with the wind.
        for (int i = 0; i < vanilla.size(); i++) anyBlown |= vanilla.get(i).method_3086() && alongWind(vanilla.get(i), vFrom.get(i)) > 0.1;
        assertTrue(anyBlown, "in gusts some of the vanilla leaves are blown");
    }

    @Test
    void windParticlesFollowTheWindUnlessForcedAndDieInsideStone() {
        blowAGale();
        class_703 plain = this.game.client.field_1713.method_3056(WCParticles.WIND_PARTICLE, 0.5, 70, 10.5, 0, 0, 0);
        // The 101 values in the velocity arguments are the direction code the assertion expects to
        // send the particle upward.
        class_703 forcedUp = this.game.client.field_1713.method_3056(WCParticles.WIND_PARTICLE, 0.5, 70, -10.5, 101, 0, 101);
        // Spawned at y 60.5, inside stone, where the particle should die.
        class_703 buried = this.game.client.field_1713.method_3056(WCParticles.WIND_PARTICLE, 0.5, 60.5, 0.5, 0, 0, 0);
        class_243 p0 = at(plain), f0 = at(forcedUp);
        this.game.tick(6);
        assertTrue(plain.method_3086() && alongWind(plain, p0) > 0.5, "moved " + alongWind(plain, p0) + " along the wind");
        // Plain wind moves it sideways only, to within 1e-6 of its starting height.
        assertEquals(0, at(plain).field_1351 - p0.field_1351, 1e-6, "plain wind keeps its height");
        assertTrue(at(forcedUp).field_1351 - f0.field_1351 > 2, "direction code 101 sends it up whatever the wind");
        assertFalse(buried.method_3086(), "a wind particle inside stone dies");
    }

    @Test
    void windCoreParticlesCircleTheSourceAndFireBelowTintsThemWithoutChangingTheSharedColour() {
        Vector3f fire = new Vector3f(TornadoEntity.tornadoColors.get(TornadoEntity.TornadoColor.FIRE));
        this.game.world.method_8501(new class_2338(0, 64, 3), class_2246.field_10036.method_9564()); // under the small tornado
        this.game.player.method_6122(class_1268.field_5808, new class_1799(WCItems.WIND_CORE));
        // Using the wind core must be accepted so the server starts its particle source.
        assertTrue(this.game.player.useItem(class_1268.field_5808).isAccepted());
        this.game.tick(3);
        SimpleParticleSource source = ClientGlobal.activeCoreTornadoSources.get(this.game.player.method_5667());
        assertNotNull(source);
        List<class_703> core = particles(WindCoreTornadoParticle.class);
        assertFalse(core.isEmpty(), "the server's wind core particles reach the client");
        class_703 p = core.get(0);
        // The circling and distance checks use the source's own position as the centre.
        double cx = source.getPosition().field_1352, cz = source.getPosition().field_1350;
        double a0 = angle(p, cx, cz);
        this.game.tick(2);
        assertTrue(p.method_3086());
        assertNotEquals(a0, angle(p, cx, cz), 1e-3, "it turns around the source");
        assertTrue(at(p).method_1022(source.getPosition()) < 6, "it stays by the source");
        assertEquals(fire, TornadoEntity.tornadoColors.get(TornadoEntity.TornadoColor.FIRE), "the shared FIRE colour is copied, not changed");
        class_703 wind = this.game.client.field_1713.method_3056(WCParticles.WIND_PARTICLE, 6.5, 65.5, 0.5, 0, 0, 0);
        this.game.tick(6);
        // Starting at x 6.5, the wind particle must end below x 5.
        assertTrue(at(wind).field_1352 < 5, "at x " + at(wind).field_1352 + ": the wind core user bends wind particles towards them on the client");

        // released: the client source goes, and a particle with no source near dies at once
        this.game.player.stopUsingItem();
        this.game.tick(1);
        assertNull(ClientGlobal.activeCoreTornadoSources.get(this.game.player.method_5667()));
        // Spawned at the old centre after the source is gone.
        class_703 orphan = this.game.client.field_1713.method_3056(WCParticles.WIND_CORE_TORNADO_PARTICLE, cx, 66, cz, 0, 0, 0);
        this.game.tick(1);
        assertFalse(orphan.method_3086());
    }

    @Test
    void smokeDriftsWithTheWindAndBlockDustIsPulledTowardsATornado() {
        blowAGale();
        class_703 smoke = this.game.client.field_1713.method_3056(class_2398.field_11251, 0.5, 66, 0.5, 0, 0, 0);
        assertInstanceOf(class_4794.class, smoke);
        class_243 s0 = at(smoke);
        this.game.tick(6);
        assertTrue(alongWind(smoke, s0) > 0.1, "outdoor smoke drifts " + alongWind(smoke, s0) + " with the wind");

        spawn(new TornadoEntity(TornadoEntity.getEntityTypeFrom(TornadoStats.Type.STAGE3.getByte()), this.game.world), 0.5, 64, 20.5);
        this.game.tick(3);
        class_2338 pos = new class_2338(0, 125, 10); // near the emitter, which sits up at the cloud
        // The stone is placed, then removed one tick later, and the test then looks for its dust.
        this.game.world.method_8501(pos, class_2246.field_10340.method_9564());
        this.game.tick(1);
        this.game.world.method_22352(pos, false);
        this.game.tick(4);
        List<class_703> dust = particles(class_727.class).stream().filter(d -> ((class_727) d).getBlockState().method_26204() == class_2246.field_10340).toList();
        // Exactly 64 dust particles of stone are expected.
        assertEquals(64, dust.size());
        double meanZ = dust.stream().mapToDouble(d -> at(d).field_1350).average().getAsDouble();
        // The block's centre is at z 10.5 and the tornado is at z 20.5, so a mean z above 10.8
        // shows the dust as a whole moved towards it.
        assertTrue(meanZ > 10.5 + 0.3, "the dust spreads evenly but drifts towards the tornado: mean z " + meanZ);
    }
}
