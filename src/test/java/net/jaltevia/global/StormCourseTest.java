package net.jaltevia.global;

import static org.junit.jupiter.api.Assertions.*;


import net.jaltevia.WeatherClassic;
import net.jaltevia.entity.flying_fish.FlyingFishEntity;
import net.jaltevia.entity.waddler.WaddlerEntity;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.storm.TornadoEntity;
import net.minecraft.class_1297;
import net.minecraft.class_1538;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2488;
import net.minecraft.class_2680;
import net.minecraft.class_5321;
import net.minecraft.class_6880;

import org.junit.jupiter.api.Test;

/** J5 the storm's course (stagnation, dying, lightning per chunk, cursed storms) and J6 the downpour's rolls. */
class StormCourseTest extends net.jaltevia.GameTest {

    private void storm() {
        this.game.tick(1);
        Global.setThundering(this.game.world);
        this.game.tick(100);
        assertTrue(Global.weather.isStorming());
    }

    private <T> long count(Class<T> type) {
        return this.game.world.entityList().stream().filter(type::isInstance).count();
    }

    // ---- J5 ----

    // A severe storm stagnates on a 1.5 % roll of its 100-tick check and holds its ticks; the next
    // check frees it. A tornado it spawns naturally makes it die: its ticks wind down, and at 0 the
    // weather clears and the storm ends.
    @Test
    void aSevereStormStagnatesAndDiesAfterItsTornado() {
        storm();
        this.game.world.field_9229 = new Dice(0.01F);
        Global.weather.setSevereStorm(true, (byte) 5);
        Global.weather.forceStormTransitionTicks((short) 40);
        for (int i = 0; i < 101 && !Global.weather.isStagnating(); i++) this.game.tick(1);
        assertTrue(Global.weather.isStagnating(), "a 0.01 roll is under the 1.5 % chance");
        int held = Global.weather.getStormTicks();
        this.game.tick(50);
        assertEquals(held, Global.weather.getStormTicks(), "a stagnating storm holds its ticks");
        this.game.tick(60);
        assertFalse(Global.weather.isStagnating(), "the next check ends it with chance 0.20");

        // Past stage 5's gate the spawner tries at tick 1000: a roll of 0.3 passes the 22 % skip,
        // lands under the 37 % frequency and under the 80 % chance that the tornado kills the storm.
        Global.weather.toggleIllusoryStage6(true);
        this.game.world.field_9229 = new Dice(0.3F);
        while (this.game.world.method_8510() % 1000 != 1) this.game.tick(1);
        var tornadoes = this.game.world.entityList().stream().filter(e -> e instanceof TornadoEntity).toList();
        assertEquals(1, tornadoes.size(), "the severe storm spawns its tornado");
        assertTrue(Global.weather.isStormDying());
        tornadoes.forEach(class_1297::method_31472);
        int ticks = Global.weather.getStormTicks();
        this.game.tick(10);
        assertTrue(Global.weather.getStormTicks() < ticks, "a dying storm winds its ticks down");

        Global.weather.setSevereStorm(false, (byte) 0);
        this.game.tick(20);
        assertFalse(this.game.world.method_8546(), "at 0 ticks the dying storm clears the weather");
        assertFalse(Global.weather.isStorming());
        assertFalse(Global.weather.isStormDying());
    }

    // ServerWorldMixin's tickChunk: in a thunderstorm that is not severe no chunk rolls for
    // lightning; in a severe one each ticked chunk whose roll hits 0 gets a strike where it rains.
    @Test
    void aSevereStormStrikesLightningPerChunk() {
        storm();
        while (this.game.world.method_8510() % 100 >= 97) this.game.tick(1);
        this.game.world.field_9229 = new Dice(null, 90000, 70000);
        this.game.tick(1);
        assertEquals(0, count(class_1538.class), "no strikes before the storm is severe");

        Global.weather.setSevereStorm(true, (byte) 3);
        Global.weather.forceStormTransitionTicks((short) 40);
        this.game.tick(1);
        assertTrue(Global.weather.isStormStage3());
        var strikes = this.game.world.entityList().stream().filter(e -> e instanceof class_1538).map(e -> (class_1538) e).toList();
        assertEquals(this.game.world.tickedChunks().size(), strikes.size(), "one strike per ticked chunk");
        assertTrue(strikes.stream().noneMatch(class_1538::isCosmetic));
    }

    // A storm ending rolls the next storm's profile: a roll under the 2 % chance curses it. In the
    // cursed storm at night the 200-tick check gives a player STORM_FURY (nextInt(3) == 0).
    @Test
    void aCursedStormGivesStormFuryAtNight() {
        storm();
        this.game.world.field_9229 = new Dice(0.001F);
        Global.setClear(this.game.world);
        this.game.tick(20);
        assertFalse(Global.weather.isStorming());
        assertTrue(Global.weather.isCursedStorm(), "the next storm is cursed");

        this.game.world.field_9229 = new Dice(null, 3);
        ((class_1937.HostProperties) this.game.world.field_9232).timeOfDay = 14000L;
        Global.setThundering(this.game.world);
        for (int i = 0; i < 400 && !this.game.player.method_6059(WeatherClassic.STORM_FURY); i++) this.game.tick(1);
        assertTrue(this.game.player.method_6059(WeatherClassic.STORM_FURY));
        assertTrue(this.game.player.method_6112(WeatherClassic.STORM_FURY).method_5584() > 1200, "the storm's curse lasts 6000 ticks, not 1200");
    }

    // ---- J6 ----

    // Every 40 ticks of a downpour (one time in four) puddles come to chunks around a player: a
    // crop rained on is washed away and its farmland turns to mud (40 %); a puddle more than 16
    // blocks from any player brings a flying fish (3 %).
    @Test
    void aDownpourErodesCropsAndBringsFlyingFish() {
        for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) {
            this.game.world.method_8501(new class_2338(x, 63, z), class_2246.field_10362.method_9564());
            this.game.world.method_8501(new class_2338(x, 64, z), class_2246.WHEAT.method_9564());
        }
        // The player watches from a pillar, more than 16 blocks above every puddle.
        this.game.world.method_8501(new class_2338(0, 89, 0), class_2246.field_10340.method_9564());
        this.game.player.method_5814(0.5, 90, 0.5);
        this.game.tick(1);
        this.game.world.field_9229 = new Dice(0.01F, 4);
        Global.weather.setDownpour(true);
        this.game.tick(120);
        int eroded = 0;
        for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) {
            if (this.game.world.method_8320(new class_2338(x, 63, z)).method_27852(class_2246.field_37576)) {
                assertFalse(this.game.world.method_8320(new class_2338(x, 64, z)).method_27852(class_2246.WHEAT));
                eroded++;
            }
        }
        assertTrue(eroded > 0, "farmland under a washed-away crop turns to mud");
        assertTrue(count(FlyingFishEntity.class) > 0, "a flying fish jumps out of a puddle");
    }

    // In a cold biome the downpour adds a layer to snow lying on the ground.
    @Test
    void aDownpourInTheColdGrowsSnowLayers() {
        this.game.world.hostSetBiome(new class_6880.class_6883<>(null, (class_5321<class_1959>) class_1972.SNOWY_PLAINS, class_1959.SNOWY_PLAINS));
        class_2680 snow = class_2246.SNOW.method_9564();
        for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) this.game.world.method_8501(new class_2338(x, 64, z), snow);
        this.game.tick(1);
        this.game.world.field_9229 = new Dice(0.01F, 4);
        Global.weather.setDownpour(true);
        this.game.tick(120);
        int grown = 0;
        for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) {
            class_2680 state = this.game.world.method_8320(new class_2338(x, 64, z));
            if (state.method_27852(class_2246.SNOW) && state.method_11654(class_2488.field_11518) > 1) grown++;
        }
        assertTrue(grown > 0, "snow layers grow");
        assertFalse(this.game.world.method_8320(new class_2338(20, 64, 20)).method_27852(WCBlocks.PUDDLE), "no puddles where it snows");
    }

    // The daily roll (3 %) puts a waddler near a player underground, in a spot out of the player's sight.
    @Test
    void aWaddlerMaySpawnUnderground() {
        for (int x = -2; x <= 10; x++) for (int z = -2; z <= 2; z++) for (int y = 40; y <= 41; y++) {
            boolean wall = x >= 3 && x <= 7;
            if (!wall) this.game.world.method_8501(new class_2338(x, y, z), class_2246.field_10124.method_9564());
        }
        this.game.player.method_5814(0.5, 40, 0.5);
        this.game.tick(1);
        this.game.world.field_9229 = new Dice(0.01F);
        this.game.player.hostSleeping = true;
        this.game.tick(101); // a night slept through
        var waddlers = this.game.world.entityList().stream().filter(e -> e instanceof WaddlerEntity).toList();
        assertFalse(waddlers.isEmpty(), "a waddler spawns");
        assertTrue(waddlers.stream().allMatch(w -> w.method_23317() >= 8 && w.method_23318() == 40), "behind the wall, out of the player's sight");
    }
}
