/*
 * Tests that server weather and tornado state reach the client and change what it shows. One test
 * spawns a stage 5 tornado and checks that the client mirrors wind strength, the windy flag and
 * the tornado's source, that client input payloads go back to the server naming that tornado, and
 * that a dead tornado leaves the client's map and starts a countdown. Another drives the client
 * end-of-tick handler by hand to count random wind particle bursts outdoors and under a roof. The
 * last checks sky, fog and sky-light colours for a severe storm and rain size and sounds for a
 * downpour.
 */
package net.jaltevia.client;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.impl.networking.PayloadHub;
import net.jaltevia.GameTest;
import net.jaltevia.global.Global;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.networking.client.WCNetworkClient;
import net.jaltevia.networking.packet.PlayerVelocityPayload;
import net.jaltevia.registry.WCParticles;
import net.jaltevia.storm.TornadoEntity;
import net.jaltevia.storm.TornadoStats;
import net.minecraft.class_1102;
import net.minecraft.class_1113;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3417;

import org.junit.jupiter.api.Test;

/** J38 client mirror, J43 weather looks. */
class ClientMirrorTest extends GameTest {

    TornadoEntity spawnTornado(double x, double z) {
        // Builds the entity type from the STAGE5 type byte and spawns the tornado at height 64 at
        // the given x and z.
        TornadoEntity t = new TornadoEntity(TornadoEntity.getEntityTypeFrom(TornadoStats.Type.STAGE5.getByte()), this.game.world);
        t.method_5814(x, 64, z);
        this.game.world.method_8649(t);
        return t;
    }

    @Test
    void tornadoAndWindReachTheClientAndThePlayerReportsItsInputNearATornado() throws ReflectiveOperationException {
        // Two ticks first let the client settle before the wind changes.
        this.game.tick(2);
        Global.wind.setWindyDay(true, 0.5F, true);
        TornadoEntity t = spawnTornado(0.5, 20.5);
        // Ten ticks give the status and wind packets time to reach the client.
        this.game.tick(10);

        assertEquals(Global.wind.getWindStrength(), ClientGlobal.windStrength);
        assertTrue(ClientGlobal.windy);
        assertTrue(ClientGlobal.activeTornadoSources.containsKey(t.method_5667()));
        // The client source's z must match the tornado's 20.5 within one block.
        assertEquals(20.5, ClientGlobal.activeTornadoSources.get(t.method_5667()).getEmitter().field_1350, 1.0);
        // PayloadHub keeps the payloads delivered to the server, so this looks for a velocity
        // payload carrying this tornado's id.
        assertTrue(PayloadHub.deliveredToServer().stream().anyMatch(d -> d.payload() instanceof PlayerVelocityPayload p && t.method_5667().equals(p.tornadoId())),
                "the client reports its input to the tornado it stands near");

        // a dead status removes the source and starts the 800-tick grace period of the rot counter
        t.method_31472();
        this.game.tick(3);
        assertFalse(ClientGlobal.activeTornadoSources.containsKey(t.method_5667()));
        // The countdown field is not public, so it is read by reflection as a static field.
        Field f = WCNetworkClient.class.getDeclaredField("recentTornadoDeathTime");
        f.setAccessible(true);
        // Three ticks after the death it must still be above 790, meaning it began near 800 and
        // has only counted down a few ticks.
        assertTrue(f.getInt(null) > 790, "recentTornadoDeathTime " + f.getInt(null));
    }

    @Test
    void ambientWindBurstsAreAChanceNotEveryTry() {
        this.game.tick(1);
        Global.wind.setWindyDay(true, 0.5F, true); // gusty, no gale: a 0.2 chance every 40 ticks
        // Advances to the next multiple of 200 of the client world time so the outdoor check has
        // run; at time 150, for example, it ticks 50.
        this.game.tick((int) (200 - this.game.client.field_1687.method_8510() % 200)); // the outdoor check runs
        assertTrue(ClientGlobal.gusty && !ClientGlobal.gale && ClientGlobal.clientOutdoors);
        int bursts = 0;
        // Invoking the end-tick handler directly runs 60 tries without moving the world clock, so
        // each is an independent 0.2 chance, about 12 bursts expected; the bounds of 1 to 39 make
        // a failure very unlikely.
        for (int i = 0; i < 60; i++) { // 60 tries at the same tick of the world clock
            int before = this.game.client.field_1713.created.getOrDefault(WCParticles.WIND_PARTICLE, 0);
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this.game.client);
            int made = this.game.client.field_1713.created.getOrDefault(WCParticles.WIND_PARTICLE, 0) - before;
            assertTrue(made == 0 || made == 5, "a burst is 5 particles: " + made);
            if (made > 0) bursts++;
        }
        assertTrue(bursts > 0 && bursts < 40, "bursts " + bursts + " of 60");
        // under a 21 x 21 roof the next outdoor check says indoors: no more bursts
        for (int x = -10; x <= 10; x++) for (int z = -10; z <= 10; z++) this.game.world.method_8501(new class_2338(x, 68, z), class_2246.field_10340.method_9564());
        // A further 200 ticks guarantees another outdoor check sees the roof.
        this.game.tick(200);
        int before = this.game.client.field_1713.created.getOrDefault(WCParticles.WIND_PARTICLE, 0);
        for (int i = 0; i < 60; i++) ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this.game.client);
        assertEquals(before, this.game.client.field_1713.created.getOrDefault(WCParticles.WIND_PARTICLE, 0), "no wind particles under a roof");
    }

    @Test
    void severeStormAndDownpourChangeSkyFogLightAndRain() {
        this.game.tick(2);
        // The clear-sky colour is captured before the storm so it can be compared against.
        int clearSky = this.game.client.lastSkyColor;
        Global.weather.setSevereStorm(true, (byte) 2);
        // The transition is forced to 50 so the storm's looks apply within the next few ticks.
        Global.weather.forceStormTransitionTicks((short) 50);
        this.game.tick(3);
        assertTrue(ClientGlobal.severeStorm);
        assertEquals(0, ClientGlobal.stormStage);
        assertNotEquals(clearSky, this.game.client.lastSkyColor);
        // Exact packed colour values pin the severe stage 2 sky and fog.
        assertEquals(6779267, this.game.client.lastSkyColor, "severe stage 2 sky");
        assertEquals(8228255, this.game.client.lastFogColor, "severe fog");
        assertEquals(0.85F, this.game.client.field_1773.getLightmapTextureManager().skyLightColor.x(), 1e-6F, "stage 2 darkens the sky light");

        Global.weather.setDownpour(true);
        this.game.tick(120); // the rain grows to its heavy size
        assertTrue(ClientGlobal.downpour);
        assertTrue(ClientGlobal.precipitationSize >= 2.0F, "size " + ClientGlobal.precipitationSize);
        // Either a vanilla sound played at volume 0.3 or the mod's own heavy rain sound counts.
        assertTrue(this.game.client.method_1483().played.stream().anyMatch(s -> s instanceof class_1102 ps
                && (ps.getSound() == class_3417.field_14946 && ps.getVolume() == 0.3F || ps.getSound() == net.jaltevia.WeatherClassic.HEAVY_RAIN)),
                "heavy rain sounds");
    }
}
