/*
 * Switches the global weather to downpour, then rain, then clear, and after each wait of about 200
 * ticks reads the redstone power received at the block above a rainfall detector. The expected
 * levels are 15, 5 and 0.
 */
package net.jaltevia.block;

import static org.junit.jupiter.api.Assertions.*;

import net.jaltevia.GameTest;
import net.jaltevia.global.Global;
import net.jaltevia.registry.WCBlocks;
import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;

/** J16: the rainfall detector gives 15 in a downpour, 5 in rain and 0 in clear weather. */
class RainfallDetectorTest extends GameTest {
    @Test
    void powerFollowsDownpourRainAndClear() {
        class_2338 pos = new class_2338(4, 64, 4);
        this.game.world.method_8501(pos, WCBlocks.RAINFALL_DETECTOR.method_9564());
        // The first tick puts the detector into the running world before any weather change.
        this.game.tick(1);
        Global.weather.setDownpour(true);
        this.game.tick(210);
        assertEquals(15, this.game.world.getReceivedRedstonePower(pos.method_10084()));
        Global.weather.setDownpour(false);
        this.game.tick(200);
        assertEquals(5, this.game.world.getReceivedRedstonePower(pos.method_10084()));
        Global.setClear(this.game.world);
        this.game.tick(200);
        assertEquals(0, this.game.world.getReceivedRedstonePower(pos.method_10084()));
    }
}
