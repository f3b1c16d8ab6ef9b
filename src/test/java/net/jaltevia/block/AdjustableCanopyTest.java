package net.jaltevia.block;

import static org.junit.jupiter.api.Assertions.*;

import net.jaltevia.GameTest;
import net.jaltevia.registry.WCBlocks;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.junit.jupiter.api.Test;

/** J14: redstone at a row end closes the whole canopy row and taking it away opens it again; a canopy without support breaks. */
class AdjustableCanopyTest extends GameTest {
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
        this.game.tick(5);
        assertTrue(allOpen(true));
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
        assertTrue(w.method_8320(new class_2338(1, 66, 0)).method_26215());
    }
}
