/*
 * Exercises the adjustable canopy in a world advanced tick by tick. Rows of canopies are built
 * between stone blocks, then redstone, a standing mob or the loss of support is applied, and the
 * resulting block states, drops and sounds are checked. The allOpen helper reads only the four
 * canopies at x 1 to 4, y 66, z 0, so any test that uses it must build its row exactly there. Each
 * test places its own blocks at fixed coordinates and waits with game.tick, so every assertion
 * depends on the tick counts waited before it.
 */
package net.jaltevia.block;

import static org.junit.jupiter.api.Assertions.*;

import net.jaltevia.GameTest;
import net.jaltevia.registry.WCBlocks;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1646;
import net.minecraft.class_2246;
import net.minecraft.class_238;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.junit.jupiter.api.Test;

/** J14: redstone at a row end closes the whole canopy row and taking it away opens it again; a canopy without support breaks. */
class AdjustableCanopyTest extends GameTest {
    /**
     * True only when every position from x 1 to 4 still holds a canopy whose OPEN flag equals the
     * argument. A broken or replaced canopy makes it false for either argument, so a failing
     * allOpen(false) can mean a canopy broke as well as that the row stayed open.
     */
    private boolean allOpen(boolean open) {
        for (int x = 1; x <= 4; x++) {
            class_2680 s = this.game.world.method_8320(new class_2338(x, 66, 0));
            if (!(s.method_26204() instanceof AdjustableCanopyBlock) || s.method_11654(AdjustableCanopyBlock.OPEN) != open) return false;
        }
        return true;
    }

    @Test
    void poweredRowClosesAndReopens() {
        var w = this.game.world;
        w.method_8501(new class_2338(0, 66, 0), class_2246.field_10340.method_9564());
        w.method_8501(new class_2338(5, 66, 0), class_2246.field_10340.method_9564());
        for (int x = 1; x <= 4; x++) {
            w.method_8501(new class_2338(x, 66, 0), WCBlocks.ADJUSTABLE_CANOPY.method_9564().method_11657(AdjustableCanopyBlock.ZAXIS, false));
        }
        // Five ticks let the neighbour updates from placing the row settle before the unpowered
        // row is expected to be open.
        this.game.tick(5);
        assertTrue(allOpen(true));
        // The full-power detector sits above x 1, the first canopy of the row, so the test shows a
        // signal at one end reaching all four canopies.
        class_2338 power = new class_2338(1, 67, 0);
        w.method_8501(power, WCBlocks.RAINFALL_DETECTOR.method_9564().method_11657(RainfallDetectorBlock.POWER, 15));
        this.game.tick(20);
        assertTrue(allOpen(false), "the powered row closes");
        w.method_8501(power, class_2246.field_10124.method_9564());
        this.game.tick(20);
        assertTrue(allOpen(true), "the row opens once the power is gone");
        // without support on either side the canopy breaks
        w.method_8501(new class_2338(0, 66, 0), class_2246.field_10124.method_9564());
        w.method_8501(new class_2338(5, 66, 0), class_2246.field_10124.method_9564());
        this.game.tick(20);
        // Only x 1 is checked: with no support anywhere, the first canopy must have broken to air.
        assertTrue(w.method_8320(new class_2338(1, 66, 0)).method_26215());
    }

    @Test
    void aClosedCanopyBreaksUnderAMobStandingOnIt() {
        var w = this.game.world;
        w.method_8501(new class_2338(0, 66, 0), class_2246.field_10340.method_9564());
        w.method_8501(new class_2338(2, 66, 0), class_2246.field_10340.method_9564());
        class_2338 pos = new class_2338(1, 66, 0);
        // The canopy starts closed with STATUS 0, so the mob has a solid surface to stand on.
        w.method_8501(pos, WCBlocks.ADJUSTABLE_CANOPY.method_9564().method_11657(AdjustableCanopyBlock.ZAXIS, false)
                .method_11657(AdjustableCanopyBlock.STATUS, 0).method_11657(AdjustableCanopyBlock.OPEN, false));
        class_1646 mob = new class_1646(class_1299.field_6077, w);
        mob.method_5814(1.5, 67.2, 0.5);
        w.method_8649(mob);
        this.game.tick(5);
        // The mob was placed 0.2 above the canopy's top; a y of 67 or more after five ticks shows
        // it is standing on the canopy and did not fall through.
        assertTrue(mob.method_23318() >= 67.0, "it stands on the closed canopy: y " + mob.method_23318());
        // every 10th tick a one-in-five roll breaks it
        for (int i = 0; i < 300 && !w.method_8320(pos).method_26215(); i++) this.game.tick(1);
        assertTrue(w.method_8320(pos).method_26215(), "the canopy gives way");
        // Exactly one dropped item within one block of the canopy holds the canopy's item, so the
        // canopy drops itself once.
        assertEquals(1, w.method_8390(class_1542.class, new class_238(pos).method_1014(1), e -> e.method_6983().method_31574(WCBlocks.ADJUSTABLE_CANOPY.asItem())).size(), "it drops itself");
        assertTrue(w.sounds.stream().anyMatch(s -> s.id() != null && s.id().method_12832().equals("wood_canopy_switch")));
    }

    @Test
    void supportReachesThroughTwentyThreeCanopiesFromOneSide() {
        var w = this.game.world;
        // Only the west end is supported; the row runs 24 canopies east of that stone.
        w.method_8501(new class_2338(0, 66, 0), class_2246.field_10340.method_9564());
        for (int x = 1; x <= 24; x++) {
            w.method_8501(new class_2338(x, 66, 0), WCBlocks.ADJUSTABLE_CANOPY.method_9564().method_11657(AdjustableCanopyBlock.ZAXIS, false));
        }
        // a block set and taken away past the row's far end makes the last canopy look for support
        class_2338 end = new class_2338(25, 66, 0);
        w.method_8501(end, class_2246.field_10340.method_9564());
        w.method_8501(end, class_2246.field_10124.method_9564());
        // Afterwards x 24 must be air and x 1 to 23 must remain, so support carries through 23
        // canopies counted from the stone and fails at the 24th.
        this.game.tick(10);
        assertTrue(w.method_8320(new class_2338(24, 66, 0)).method_26215(), "24 canopies from the stone: unsupported");
        for (int x = 1; x <= 23; x++) {
            assertTrue(w.method_8320(new class_2338(x, 66, 0)).method_26204() instanceof AdjustableCanopyBlock, "held at x " + x);
        }
    }
}
