/*
 * Drives puddle blocks through the tick-by-tick world: mobs crossing a puddle, a player using an
 * item on one, a flood puddle spreading east, and puddles drying when it is not raining. The
 * slowing test compares a mob in the puddle with a control mob elsewhere that gets the same push,
 * so the effect is measured against ordinary movement rather than a fixed number. Several steps
 * loop up to a tick limit and then assert, so a block that reacts too slowly fails an assertion
 * instead of stalling the test.
 */
package net.jaltevia.block;

import static org.junit.jupiter.api.Assertions.*;

import net.jaltevia.GameTest;
import net.jaltevia.registry.WCBlocks;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1928;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2398;

import org.junit.jupiter.api.Test;

/** J15: a puddle slows what passes through it and fills a bottle; a flood puddle spreads over a replaceable neighbour. */
class PuddleTest extends GameTest {
    @Test
    void puddleSlowsEntitiesAndFillsABottle() {
        var w = this.game.world;
        class_2338 pos = new class_2338(5, 64, 5);
        w.method_8501(pos, WCBlocks.PUDDLE.method_9564());
        class_1646 wet = new class_1646(class_1299.field_6077, w);
        class_1646 dry = new class_1646(class_1299.field_6077, w);
        wet.method_5814(5.5, 64, 5.5);
        dry.method_5814(9.5, 64, 9.5);
        // Both mobs get the same 0.1 push east. After one tick the wet mob's x velocity must be
        // below 90 percent of the dry mob's: if the dry one keeps 0.08, the wet one must be under
        // 0.072.
        wet.method_18800(0.1, 0, 0);
        dry.method_18800(0.1, 0, 0);
        w.method_8649(wet);
        w.method_8649(dry);
        this.game.tick(1);
        assertTrue(wet.method_18798().field_1352 < dry.method_18798().field_1352 * 0.9, "the puddle slows the mob");

        // The player holds the item used on the puddle. Afterwards the puddle block must be gone
        // and a water bottle must be in the main inventory.
        this.game.player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8469));
        this.game.player.interactBlock(class_1268.field_5808, pos, class_2350.field_11036);
        assertTrue(w.method_8320(pos).method_26215(), "the puddle is taken");
        assertTrue(this.game.player.method_31548().main.stream().anyMatch(s -> s.method_31574(class_1802.field_8574)), "the player gets a water bottle");
    }

    // SLIPS #11: the neighbour a flood puddle replaces drops at its own position
    @Test
    void floodPuddleSpreadsAndDropsTheReplacedBlockWhereItStood() {
        var w = this.game.world;
        class_2338 pos = new class_2338(20, 64, 20);
        class_2338 east = pos.method_10069(1, 0, 0);
        // The block under the east neighbour gives the spreading puddle something to rest on.
        w.method_8501(east.method_10074(), class_2246.field_10362.method_9564());
        w.method_8501(east, WCBlocks.SIREN.method_9564());
        w.method_8501(pos, WCBlocks.PUDDLE.method_9564().method_11657(PuddleBlock.FLOOD_DIST, 1));
        // Each pass schedules a block tick for the source puddle one tick ahead and runs one tick.
        // The loop stops once the east block is a puddle, or after 20 tries.
        for (int i = 0; i < 20 && !w.method_8320(east).method_27852(WCBlocks.PUDDLE); i++) {
            w.method_64310(pos, WCBlocks.PUDDLE, 1);
            this.game.tick(1);
        }
        // Spreading adds one to FLOOD_DIST, so the source at 1 makes a neighbour at 2.
        assertEquals(2, w.method_8320(east).method_11654(PuddleBlock.FLOOD_DIST));
        var drops = w.method_8390(class_1542.class, new class_238(pos).method_1014(2), e -> e.method_6983().method_31574(WCBlocks.SIREN.asItem()));
        assertEquals(1, drops.size());
        // The siren stood at x 21 and the puddle at x 20, so an item x above 20.8 puts the drop in
        // the siren's block rather than the puddle's.
        assertTrue(drops.get(0).method_23317() > 20.8, "the siren drops where it stood, not at the puddle");
        // Placing a block beside the new puddle sends it a neighbour update, which must not remove
        // it.
        w.method_8501(east.method_10069(0, 0, 1), class_2246.field_10340.method_9564());
        assertTrue(w.method_8320(east).method_27852(WCBlocks.PUDDLE), "the puddle stays on the new mud after a neighbour update");
    }

    @Test
    void aWadingMobSplashesButNotWhileSneaking() {
        var w = this.game.world;
        class_2338 pos = new class_2338(5, 64, 5);
        class_2338 quiet = new class_2338(9, 64, 5);
        w.method_8501(pos, WCBlocks.PUDDLE.method_9564());
        w.method_8501(quiet, WCBlocks.PUDDLE.method_9564());
        class_1646 wader = new class_1646(class_1299.field_6077, w);
        class_1646 sneaker = new class_1646(class_1299.field_6077, w);
        // Sneaking is set before spawning. Both mobs are put back at their start and given the
        // same velocity on each of the 40 ticks, so each keeps wading in its own puddle.
        sneaker.method_5660(true);
        w.method_8649(wader);
        w.method_8649(sneaker);
        for (int i = 0; i < 40; i++) {
            wader.method_5814(5.5, 64, 5.5);
            wader.method_18800(0.1, 0, 0);
            sneaker.method_5814(9.5, 64, 5.5);
            sneaker.method_18800(0.1, 0, 0);
            this.game.tick(1);
        }
        // Particles and sounds are matched by an x within 0.6 of each mob's start, which tells the
        // wader at 5.5 apart from the sneaker at 9.5. The mob's splash sound must also have volume
        // 0.1.
        assertTrue(w.particlesSent.stream().anyMatch(p -> p.effect() == class_2398.field_11202 && Math.abs(p.x() - 5.5) < 0.6), "splash particles at the wader");
        assertTrue(w.sounds.stream().anyMatch(s -> s.id() != null && s.id().method_12832().equals("splash") && Math.abs(s.x() - 5.5) < 0.6 && s.volume() == 0.1F), "a quiet splash for a mob");
        assertFalse(w.particlesSent.stream().anyMatch(p -> p.effect() == class_2398.field_11202 && Math.abs(p.x() - 9.5) < 0.6), "no splash while sneaking");
    }

    @Test
    void withoutRainAPuddleDriesAndTakesItsNeighboursWithIt() {
        var w = this.game.world;
        // The world must start without rain, or the puddles would have no reason to dry.
        assertFalse(w.method_8419());
        class_2338 a = new class_2338(5, 64, 5);
        class_2338 b = new class_2338(8, 64, 5);
        class_2338 far = new class_2338(15, 64, 5);
        for (class_2338 p : new class_2338[] {a, b, far}) w.method_8501(p, WCBlocks.PUDDLE.method_9564());
        // The game rule is set to 200 through the server. The loop that follows waits at most 200
        // ticks and ends as soon as either a or b stops being a puddle.
        w.method_64395().method_20746(class_1928.field_19399).method_35236(200, this.game.server);
        for (int i = 0; i < 200 && w.method_8320(a).method_27852(WCBlocks.PUDDLE) && w.method_8320(b).method_27852(WCBlocks.PUDDLE); i++) this.game.tick(1);
        assertFalse(w.method_8320(a).method_27852(WCBlocks.PUDDLE), "the puddle dried");
        // b is three blocks from a and far is ten. Because the loop stops when either a or b
        // dries, b being gone too means the two dried together, while far must be untouched.
        assertFalse(w.method_8320(b).method_27852(WCBlocks.PUDDLE), "and the one three blocks away with it");
        assertTrue(w.method_8320(far).method_27852(WCBlocks.PUDDLE), "ten blocks away it stays");
    }
}
