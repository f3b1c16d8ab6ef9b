package net.jaltevia.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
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
        e.method_5814(x, y, z);
        this.game.world.method_8649(e);
        return e;
    }

    List<class_703> particles(Class<?> kind) {
        return this.game.client.field_1713.getParticles().stream().filter(kind::isInstance).toList();
    }

    static double angle(class_703 p, double cx, double cz) {
        StormParticleAccess a = new StormParticleAccess(p);
        return Math.atan2(a.z() - cz, a.x() - cx);
    }

    record StormParticleAccess(class_703 p) {
        double x() { return ((net.jaltevia.particle.StormParticle) p).getX(); }
        double z() { return ((net.jaltevia.particle.StormParticle) p).getZ(); }
    }

    @Test
    void tornadoStatusMakesFunnelParticlesThatCircleItsEmitterAndFireKeepsItsColour() {
        Vector3f fire = new Vector3f(TornadoEntity.tornadoColors.get(TornadoEntity.TornadoColor.FIRE));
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
        assertNotEquals(a0, a1, 1e-3, "it turns around the emitter");
        double dx = new StormParticleAccess(p).x() - cx, dz = new StormParticleAccess(p).z() - cz;
        assertTrue(Math.sqrt(dx * dx + dz * dz) < 40, "it stays at the funnel");

        // a FIRE coloured particle takes a jittered copy of the FIRE colour, not the shared one
        this.game.client.field_1713.method_3056(WCParticles.TORNADO_PARTICLE, cx + 2, 66, cz, 0, TornadoEntity.TornadoColor.FIRE.asFloat(), 0);
        this.game.tick(2);
        assertEquals(fire, TornadoEntity.tornadoColors.get(TornadoEntity.TornadoColor.FIRE));
    }

    @Test
    void clusterCloudsLiveLongerForWeakClusters() {
        UUID id = UUID.randomUUID();
        ServerPlayNetworking.send(this.game.player, new ClusterStatusPayload(true, id, 0.5, 150, 0.5, 0.0F, false, id));
        this.game.tick(1);
        this.game.client.field_1713.method_3056(WCParticles.STORM_CLOUD_PARTICLE, 5.5, 150, 5.5, 0, -100, 0);
        this.game.tick(1);
        List<class_703> clouds = particles(StormCloudParticle.class);
        assertEquals(1, clouds.size());
        int age = clouds.get(0).method_3082();
        assertTrue(age >= 600 && age < 675, "strength 0 gives 600 + 0..74, got " + age);
    }

    @Test
    void foliageDebrisIsTintedWithTheFoliageColourNotTheGrassColour() {
        spawn(new TornadoEntity(TornadoEntity.getEntityTypeFrom(TornadoStats.Type.STAGE3.getByte()), this.game.world), 3.5, 64, 30.5); // debris follows a tornado
        this.game.tick(10);
        float[] grass = renderDebrisOf(class_2246.field_10219.method_9564());
        float[] foliage = renderDebrisOf(class_2246.field_10597.method_9564());
        assertFalse(java.util.Arrays.equals(grass, foliage), "grass " + java.util.Arrays.toString(grass) + " foliage " + java.util.Arrays.toString(foliage));
    }

    float[] renderDebrisOf(class_2680 state) {
        this.game.client.field_1713.clear();
        ServerPlayNetworking.send(this.game.player, new DebrisParticlePayload(new class_2338(3, 66, 30).method_10063(), class_2248.method_9507(state)));
        this.game.tick(1);
        List<class_703> debris = particles(DebrisParticle.class);
        assertFalse(debris.isEmpty());
        ((DebrisParticle) debris.get(0)).method_65198(new class_4587(), new class_4597.class_4598(), this.game.client.field_1773.method_19418(), 1.0F);
        return class_778.lastTint;
    }

    @Test
    void renderersDrawTheModsEntitiesAndBlockEntitiesAndTheTurbineSoundLoops() {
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
        assertFalse(this.game.client.method_1483().getPlaying().stream().anyMatch(s -> s instanceof TurbineSoundInstance), "turned off, it stops");
    }
}
