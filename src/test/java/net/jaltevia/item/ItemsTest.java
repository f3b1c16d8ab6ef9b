package net.jaltevia.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.jaltevia.GameTest;
import net.jaltevia.WeatherClassic;
import net.jaltevia.block.WindChannelBlock;
import net.jaltevia.entity.breezling.WindManipulator;
import net.jaltevia.global.Global;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.item.core_related.DebrisManipulator;
import net.jaltevia.item.core_related.SimpleParticleSource;
import net.jaltevia.item.core_related.TornadoSummoner;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.registry.WCEntities;
import net.jaltevia.registry.WCItems;
import net.jaltevia.storm.TornadoEntity;
import net.jaltevia.storm.debris.DebrisEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** J24-J30: the mod's items, used by the player as the game does. */
class ItemsTest extends GameTest {
    private static final class_1268 MAIN = class_1268.field_5808;
    private class_3222 player;

    @BeforeEach
    void setUp() {
        this.player = this.game.player;
    }

    private class_1799 hold(class_1799 stack) {
        this.player.method_6122(MAIN, stack);
        return stack;
    }

    private <T extends net.minecraft.class_1297> List<T> around(Class<T> type, double radius) {
        return this.game.world.method_8390(type, new class_238(this.player.method_24515()).method_1014(radius), e -> true);
    }

    // ---- one test per job ----

    /** J24: the drill used on the ground digs a run away from the player, step by step, launching the blocks as debris. */
    @Test
    void drillUsedOnStoneDigsARunOfDebris() {
        class_1799 drill = hold(new class_1799(WCItems.DRILL));
        class_2338 start = new class_2338(0, 63, 2);
        this.game.tick(1); // the use's swing (7 ticks) then lasts until the drill's first step, at age 8
        class_1269 result = this.player.useItemOnBlock(MAIN, start, class_2350.field_11036);
        assertTrue(result.isAccepted(), "the drill starts on a solid block");
        assertEquals(5, drill.method_7919(), "one use costs 5 durability");
        this.game.tick(24);
        assertTrue(this.game.world.method_8320(start).method_26215(), "the start block is dug out");
        assertTrue(this.game.world.method_8320(new class_2338(0, 62, 6)).method_26215(), "a later step 4 blocks further along the look is dug out");
        assertFalse(this.game.world.method_8320(new class_2338(0, 61, 2)).method_26215(), "the box reaches one block below the step only");
        assertFalse(around(DebrisEntity.class, 16).isEmpty(), "the dug blocks fly as debris");
    }

    /** J25: a shockwave used on the ground throws the surface up as debris at its level's speed, sparing the player's spot. */
    @Test
    void shockwaveThrowsTheGroundUpAwayFromThePlayer() {
        hold(new class_1799(WCItems.STAGE5_SHOCKWAVE));
        class_2338 start = new class_2338(0, 63, 4);
        assertTrue(this.player.useItemOnBlock(MAIN, start, class_2350.field_11036).isAccepted());
        this.game.tick(1);
        assertTrue(this.game.world.method_8320(start).method_26215(), "the block at the wave front is lifted");
        assertFalse(this.game.world.method_8320(new class_2338(0, 63, 0)).method_26215(), "the block under the player is spared");
        List<DebrisEntity> debris = around(DebrisEntity.class, 16);
        assertFalse(debris.isEmpty());
        assertEquals(1.7, debris.get(0).method_18798().field_1351 + 0.08, 0.1, "stage 5 throws at 1.7 a tick (less a tick of gravity)");
    }

    /** J26: the storm gun spawns a tornado of its type where the player stands and is used up. */
    @Test
    void stormGunSpawnsATornadoOfItsType() {
        class_1799 gun = hold(new class_1799(WCItems.STAGE3_TORNADO_GUN, 2));
        assertTrue(this.player.useItem(MAIN).isAccepted());
        List<TornadoEntity> tornadoes = around(TornadoEntity.class, 4);
        assertEquals(1, tornadoes.size());
        assertEquals(2, tornadoes.get(0).getTornadoType(), "the stage 3 gun's type byte");
        assertFalse(tornadoes.get(0).isDemonic());
        assertEquals(1, gun.method_7947(), "one gun is used up");
    }

    /** J27: the weather reader used in a thunderstorm shows the storm forecast while it cools down. */
    @Test
    void weatherReaderForecastsTheStormUnderWay() {
        class_1799 reader = hold(new class_1799(WCItems.WEATHER_READER));
        this.game.tick(10);
        this.game.world.method_8519(1.0F);
        this.game.world.method_8496(1.0F);
        // a global forecast is held: a fresh local roll may miss (negative) and show nothing
        Global.setGlobalForecastCooldown(100);
        assertTrue(this.player.useItem(MAIN).isAccepted());
        assertNotNull(reader.method_58694(WCItems.FORECASTING));
        assertNotNull(reader.method_58694(WCItems.STORM_FORECASTED), "forecast code 4 while it thunders");
        assertNull(reader.method_58694(WCItems.RAIN_FORECASTED));
        assertTrue(this.player.method_7357().method_7904(reader), "the reader cools down");
    }

    /** J28: an empty wind vessel used on a wind channel holding wind becomes a filled vessel and drains one unit. */
    @Test
    void windVesselFillsFromAWindChannel() {
        class_2338 channel = new class_2338(0, 65, 2);
        this.game.world.method_8501(channel, WCBlocks.WIND_CHANNEL.method_9564().method_11657(WindChannelBlock.WIND_STORED, 2));
        hold(new class_1799(WCItems.WIND_VESSEL));
        assertTrue(this.player.useItem(MAIN).isAccepted());
        assertTrue(this.player.method_5998(MAIN).method_31574(WCItems.FILLED_WIND_VESSEL), "the hand holds the filled vessel");
        assertEquals(1, this.game.world.method_8320(channel).method_11654(WindChannelBlock.WIND_STORED));
    }

    /** J29: the worm gun sends a worm of the ground's block out of the ground above the player. */
    @Test
    void wormGunSummonsAWorm() {
        class_1799 gun = hold(new class_1799(WCItems.WORM_GUN, 2));
        assertTrue(this.player.useItem(MAIN).isAccepted());
        List<DebrisEntity> worms = around(DebrisEntity.class, 4);
        assertEquals(1, worms.size());
        assertTrue(worms.get(0).isWorm());
        assertSame(class_2246.field_10219, worms.get(0).getBlockState().method_26204(), "the worm is made of the grass below the player");
        assertEquals(1, gun.method_7947());
    }

    /** J30: using a wind core makes the player a wind manipulator and gives the client its wind core source; letting go ends both. */
    @Test
    void windCoreMakesThePlayerAWindManipulatorWhileUsed() {
        hold(new class_1799(WCItems.WIND_CORE));
        class_243 ahead = new class_243(0.5, 65, 3.5);
        assertTrue(this.player.useItem(MAIN).isAccepted());
        this.game.tick(2);
        assertTrue(this.player.method_6115());
        WindManipulator manipulator = Global.getPlayerForManipulation(this.game.world, ahead);
        assertSame(this.player, manipulator);
        SimpleParticleSource source = ClientGlobal.activeCoreTornadoSources.get(this.player.method_5667());
        assertNotNull(source, "the client got a WindCore packet");
        assertEquals(3.5, source.getPosition().field_1350, 0.01, "the small tornado sits 3 blocks ahead of the eyes");
        assertEquals(0, source.getInfo());

        this.player.stopUsingItem();
        this.game.tick(1);
        assertNull(Global.getPlayerForManipulation(this.game.world, ahead));
        assertNull(ClientGlobal.activeCoreTornadoSources.get(this.player.method_5667()), "releasing removes the client source");
        assertNull(((TornadoSummoner) this.player).getTornadoPosition());
    }

    // ---- rules the jobs rest on ----

    /** Slip #10: a worn-out drill and a worn-out level-0 shockwave show the break of their own item, not of air. */
    @Test
    void wornOutDrillAndShockwaveShowTheirOwnBreak() {
        class_1799 drill = hold(new class_1799(WCItems.DRILL));
        drill.method_7974(250);
        this.player.useItemOnBlock(MAIN, new class_2338(0, 63, 2), class_2350.field_11036);
        assertTrue(this.player.method_5998(MAIN).method_7960(), "the drill is used up");
        class_1799 shockwave = hold(new class_1799(WCItems.SHOCKWAVE));
        shockwave.method_7974(18);
        this.player.useItemOnBlock(MAIN, new class_2338(0, 63, 2), class_2350.field_11036);
        assertTrue(this.player.method_5998(MAIN).method_7960(), "the level-0 shockwave is used up");
        assertEquals(List.of(WCItems.DRILL, WCItems.SHOCKWAVE), this.player.brokenItems);
    }

    /** Shockwave levels: a worn-out staged shockwave falls one level with fresh wear; pass-through blocks and creative cost nothing. */
    @Test
    void shockwaveWearDropsALevelAndCostsNothingOnAirOrInCreative() {
        class_1799 stage3 = hold(new class_1799(WCItems.STAGE3_SHOCKWAVE));
        stage3.method_7974(34);
        this.player.useItemOnBlock(MAIN, new class_2338(0, 63, 2), class_2350.field_11036);
        assertTrue(this.player.brokenItems.isEmpty(), "a staged shockwave does not break");
        assertEquals(1, this.player.method_31548().count(WCItems.STAGE2_SHOCKWAVE), "it comes back one level lower");
        class_1799 lower = this.player.method_31548().main.stream().filter(s -> s.method_31574(WCItems.STAGE2_SHOCKWAVE)).findFirst().orElseThrow();
        assertEquals(0, lower.method_7919());
        assertEquals(32, lower.method_7936(), "with the lower level's wear limit");
        this.game.tick(1);
        assertTrue(this.game.world.method_8320(new class_2338(0, 63, 4)).method_26215(), "the use's wave goes on from its start");
        assertFalse(this.game.world.method_8320(new class_2338(0, 63, -4)).method_26215(), "and lifts nothing behind it");

        class_1799 fresh = hold(new class_1799(WCItems.STAGE4_SHOCKWAVE));
        assertEquals(class_1269.field_5814, this.player.useItemOnBlock(MAIN, new class_2338(0, 65, 2), class_2350.field_11036), "air is no surface to start from");
        this.player.setGameMode("creative");
        this.player.useItemOnBlock(MAIN, new class_2338(0, 63, 2), class_2350.field_11036);
        assertEquals(0, fresh.method_7919());
    }

    /** The drill's run is dropped unless the use's swing lasts until its first step, and ends at the first step that grabs nothing. */
    @Test
    void drillRunNeedsTheSwingAndEndsInTheOpen() {
        class_1799 drill = hold(new class_1799(WCItems.DRILL));
        this.player.method_36457(-90.0F); // looking straight up: the second step is in the air
        class_2338 start = new class_2338(0, 63, 2);
        this.player.useItemOnBlock(MAIN, start, class_2350.field_11036); // at age 0: the swing is over at age 8
        this.game.tick(17);
        assertFalse(this.game.world.method_8320(start).method_26215(), "a run whose swing ends before its first step is dropped");

        this.player.useItemOnBlock(MAIN, start, class_2350.field_11036);
        this.game.tick(8);
        assertTrue(this.game.world.method_8320(start).method_26215());
        assertNotNull(WCItems.DRILL.getPos(drill));
        assertNull(WCItems.DRILL.getPos(new class_1799(WCItems.DRILL)), "a second drill has no share in the run");
        this.game.tick(16);
        assertNull(WCItems.DRILL.getPos(drill), "a step in the open air ends the run and clears it");
        assertFalse(this.game.world.method_8320(new class_2338(0, 61, 2)).method_26215());
    }

    /** The storm gun: STORM_FURY makes a demon; under a roof it is refused; in creative it is kept. */
    @Test
    void stormGunDemonRoofAndCreative() {
        class_1799 gun = hold(new class_1799(WCItems.TORNADO_GUN, 3));
        WeatherClassic.curseWithStormFury(this.player, true);
        this.player.useItem(MAIN);
        assertTrue(around(TornadoEntity.class, 4).get(0).isDemonic(), "STORM_FURY makes the tornado a demon");

        this.game.world.method_8501(new class_2338(0, 70, 0), class_2246.field_10340.method_9564());
        assertEquals(class_1269.field_5814, this.player.useItem(MAIN), "no sky, no tornado");
        assertEquals(1, around(TornadoEntity.class, 4).size());
        assertEquals(2, gun.method_7947());

        this.game.world.method_8501(new class_2338(0, 70, 0), class_2246.field_10124.method_9564());
        this.player.setGameMode("creative");
        this.player.useItem(MAIN);
        assertEquals(2, around(TornadoEntity.class, 4).size());
        assertEquals(2, gun.method_7947(), "creative keeps the gun");
    }

    /** The weather reader: no use in a player's first ticks; the forecast shows only while it cools down. */
    @Test
    void weatherReaderForecastLastsItsCooldown() {
        class_1799 reader = hold(new class_1799(WCItems.WEATHER_READER));
        assertEquals(class_1269.field_5814, this.player.useItem(MAIN), "refused while the player is younger than 10 ticks");
        this.game.tick(10);
        Global.setGlobalForecast((byte) 3);
        Global.setGlobalForecastCooldown(1000);
        this.player.useItem(MAIN);
        assertNotNull(reader.method_58694(WCItems.GALE_FORECASTED), "with no event under way the stored forecast (3, gale) is shown");
        this.game.tick(301);
        assertNull(reader.method_58694(WCItems.FORECASTING));
        assertNull(reader.method_58694(WCItems.GALE_FORECASTED), "the shown forecast clears after the cooldown");
    }

    /** The weather reader's sensor mode: toggled on the tornado sensor, it refuses forecasts and alerts while a destructive tornado is near. */
    @Test
    void weatherReaderSensorModeAlertsNearADestructiveTornado() {
        class_1799 reader = hold(new class_1799(WCItems.WEATHER_READER));
        class_2338 sensor = new class_2338(0, 64, 2);
        this.game.world.method_8501(sensor, WCBlocks.TORNADO_SENSOR.method_9564());
        this.game.tick(10);
        assertEquals(class_1269.field_5812, this.player.useItemOnBlock(MAIN, sensor, class_2350.field_11043));
        assertNotNull(reader.method_58694(WCItems.SENSOR));
        this.game.tick(21);
        assertEquals(class_1269.field_5814, this.player.useItem(MAIN), "a sensor takes no manual forecast");

        StormGun.summon(this.game.world, new class_2338(40, 64, 0), (byte) 4, this.player.method_31476(), false);
        this.game.tick((int) (80 - this.game.world.method_8510() % 80) + 1);
        assertNotNull(reader.method_58694(WCItems.FORECASTING), "a stage 5 tornado 40 blocks away sets off the alert");
        assertTrue(this.game.world.sounds.stream().anyMatch(s -> s.id() != null && s.id().toString().contains("weather_reader_alert")));

        this.player.useItemOnBlock(MAIN, sensor, class_2350.field_11043);
        assertNull(reader.method_58694(WCItems.SENSOR), "a second use on the sensor turns the mode off");
    }

    /** The wind vessel: an empty channel gives nothing; from a stack the filled vessel goes to the inventory. */
    @Test
    void windVesselNeedsStoredWindAndSplitsAStack() {
        class_2338 channel = new class_2338(0, 65, 2);
        this.game.world.method_8501(channel, WCBlocks.WIND_CHANNEL.method_9564().method_11657(WindChannelBlock.WIND_STORED, 0));
        class_1799 vessels = hold(new class_1799(WCItems.WIND_VESSEL, 2));
        assertEquals(class_1269.field_5811, this.player.useItem(MAIN));
        assertEquals(2, vessels.method_7947());

        this.game.world.method_8501(channel, WCBlocks.WIND_CHANNEL.method_9564().method_11657(WindChannelBlock.WIND_STORED, 1));
        this.player.useItem(MAIN);
        assertEquals(1, this.player.method_5998(MAIN).method_7947());
        assertTrue(this.player.method_5998(MAIN).method_31574(WCItems.WIND_VESSEL));
        assertEquals(1, this.player.method_31548().count(WCItems.FILLED_WIND_VESSEL));
        assertEquals(0, this.game.world.method_8320(channel).method_11654(WindChannelBlock.WIND_STORED));
    }

    /** The worm guns: refused under a block; the fire worm gun's worm is fire. */
    @Test
    void wormGunNeedsOpenAirAndTheFireGunMakesFire() {
        class_1799 gun = hold(new class_1799(WCItems.FIRE_WORM_GUN, 2));
        this.game.world.method_8501(new class_2338(0, 65, 0), class_2246.field_10340.method_9564());
        assertEquals(class_1269.field_5814, this.player.useItem(MAIN));
        assertTrue(around(DebrisEntity.class, 4).isEmpty());
        this.game.world.method_8501(new class_2338(0, 65, 0), class_2246.field_10124.method_9564());
        this.player.useItem(MAIN);
        assertSame(class_2246.field_10036, around(DebrisEntity.class, 4).get(0).getBlockState().method_26204());
        assertEquals(1, gun.method_7947());
    }

    /** A stage 5 wind core used while sneaking sends info 3; its tornado takes hold of debris near it and carries it. */
    @Test
    void windCoreLevelSneakAndDebris() {
        hold(new class_1799(WCItems.STAGE5_WIND_CORE));
        DebrisEntity debris = DebrisEntity.createDebris(WCEntities.DEBRIS, this.player, class_2246.field_10340.method_9564(), false, this.game.world);
        debris.method_5814(0.5, 65, 4.5);
        this.game.world.method_8649(debris);
        this.player.method_5660(true);
        this.player.useItem(MAIN);
        this.game.tick(2);
        assertEquals(3, ClientGlobal.activeCoreTornadoSources.get(this.player.method_5667()).getInfo(), "stage 5 (1) and sneaking (2)");
        assertSame(debris, ((DebrisManipulator) this.player).getManipulatingDebris());
        class_243 held = ((TornadoSummoner) this.player).getTornadoPosition();
        assertEquals(held.field_1350, debris.method_23321(), 0.5, "the debris is carried at the tornado");
        this.player.stopUsingItem();
        this.game.tick(1);
        assertNull(((DebrisManipulator) this.player).getManipulatingDebris(), "letting go drops it");
    }
}
