package net.jaltevia.storm;

import static org.junit.jupiter.api.Assertions.*;

import net.jaltevia.GameTest;
import net.jaltevia.global.Global;
import net.jaltevia.item.StormGun;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.registry.WCEntities;
import net.jaltevia.storm.debris.DebrisEntity;
import net.minecraft.class_1542;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** J13 debris entities. */
class DebrisTest extends GameTest {
    @BeforeEach
    void freshStorms() {
        this.game.tick(2);
    }

    private DebrisEntity thrown(class_2680 state, double x, double y, double z) {
        DebrisEntity debris = DebrisEntity.createDebris(WCEntities.DEBRIS, this.game.player, state, false, this.game.world);
        debris.method_5814(x, y, z);
        this.game.world.method_8649(debris);
        return debris;
    }

    private long items() {
        return this.game.world.entityList().stream().filter(e -> e instanceof class_1542 && !e.method_31481()).count();
    }

    // J13: thrown debris falls and lands as its block, with the block's sound.
    @Test
    void debrisFallsAndLandsAsItsBlock() {
        class_2680 hay = class_2246.field_10359.method_9564();
        DebrisEntity debris = thrown(hay, 10.5, 70, 0.5);
        this.game.tick(40);
        assertTrue(debris.method_31481());
        assertSame(hay, this.game.world.method_8320(new class_2338(10, 64, 0)));
    }

    // J13: TNT debris explodes where it lands instead of being placed.
    @Test
    void tntDebrisExplodesOnLanding() {
        DebrisEntity debris = thrown(class_2246.field_10375.method_9564(), 10.5, 66, 0.5);
        this.game.tick(30);
        assertTrue(debris.method_31481());
        assertNotSame(class_2246.field_10375, this.game.world.method_8320(new class_2338(10, 64, 0)).method_26204());
        assertTrue(this.game.world.method_8320(new class_2338(10, 63, 0)).method_26215(), "the explosion broke the ground");
    }

    // Debris of `state` held by a stage 2 tornado set down on the ground (as by /tp, so that
    // dissipating it rises a long way to its cloud), about to hit.
    private DebrisEntity held(class_2680 state) {
        StormGun.summon(this.game.world, new class_2338(30, 64, 0), (byte) 1, new class_1923(1, 0), false);
        TornadoEntity tornado = Global.activeTornadoes.get(0);
        this.game.tick(1);
        tornado.method_5725(new class_2338(30, 64, 0), 0.0f, 0.0f);
        this.game.tick(1);
        class_2338 pos = new class_2338(30, 64, 4);
        DebrisEntity debris = DebrisEntity.createDebris(WCEntities.DEBRIS, tornado, pos, state, true);
        debris.method_5725(pos, 0.0f, 0.0f);
        this.game.world.method_8649(debris);
        tornado.getRotator().getDebris().add(debris);
        debris.forceCollide();
        return debris;
    }

    // J13 with J20: dispeller debris held by a tornado dispels that tornado when it hits.
    @Test
    void dispellerDebrisDispelsItsTornado() {
        DebrisEntity debris = held(WCBlocks.TORNADO_DISPELLER.method_9564());
        TornadoEntity tornado = Global.activeTornadoes.get(0);
        this.game.tick(1);
        assertTrue(debris.method_31481());
        assertTrue(tornado.getDying(), "dispelled: a stage 2 tornado has no dispeller resistance");
        assertTrue(this.game.player.hasAdvancement("jaltevia:dispel"));
    }

    // J13: debris that a tornado holds lands once as its block; the landed piece leaves the
    // tornado's list and is not spun and landed again.
    @Test
    void heldDebrisLandsOnce() {
        DebrisEntity debris = held(class_2246.field_10359.method_9564());
        this.game.tick(20);
        assertTrue(debris.method_31481());
        int hay = 0;
        for (class_2338 p : class_2338.method_10097(new class_2338(0, 40, -30), new class_2338(60, 120, 30)))
            if (this.game.world.method_8320(p).method_27852(class_2246.field_10359)) hay++;
        assertEquals(1, hay);
    }

    // DebrisEntity:500: debris lodged in stone breaks the block above it; whether that block drops
    // is decided on the block that is broken (gold drops), not on the stone.
    @Test
    void lodgedDebrisDropsTheBlockItBreaksAbove() {
        class_2680 hay = class_2246.GOLD_BLOCK.method_9564();
        // A quarter of the hits break the stone itself instead: try again on a new column.
        for (int x = 0; x < 40; x += 2) {
            class_2338 stone = new class_2338(20 + x, 62, 10);
            this.game.world.method_8501(stone.method_10084(), hay);
            DebrisEntity debris = thrown(class_2246.field_10566.method_9564(), stone.method_10263() + 0.5, 62.5, 10.5);
            debris.forceCollide();
            this.game.tick(1);
            assertTrue(debris.method_31481());
            if (this.game.world.method_8320(stone.method_10084()).method_26215()) {
                assertEquals(1, items(), "the broken gold block drops");
                return;
            }
        }
        fail("the block above was never broken");
    }
}
