/*
 * Summons a type 2 tornado 20 blocks from a tornado detector and checks the redstone power
 * received above the detector, first while the storm exists and then after it is killed. Each
 * 70-tick wait gives the tornado and the detector time to update. After killStorm, the
 * closest-tornado lookup must return null before the power is expected to drop to 0.
 */
package net.jaltevia.block;

import static org.junit.jupiter.api.Assertions.*;

import net.jaltevia.GameTest;
import net.jaltevia.item.StormGun;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.storm.TornadoEntity;
import net.jaltevia.global.Global;
import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;

/** J19: the tornado detector gives 15 while a destructive tornado is in range, 0 once it is gone. */
class TornadoDetectorTest extends GameTest {
    @Test
    void detectorPowersWhileADestructiveTornadoIsNear() {
        class_2338 pos = new class_2338(20, 64, 0);
        this.game.world.method_8501(pos, WCBlocks.TORNADO_SENSOR.method_9564());
        StormGun.summon(this.game.world, new class_2338(0, 64, 0), (byte) 2, this.game.player.method_31476(), false);
        this.game.tick(70);
        assertEquals(15, this.game.world.getReceivedRedstonePower(pos.method_10084()));
        TornadoEntity tornado = Global.getClosestTornado(pos);
        tornado.killStorm();
        this.game.tick(70);
        assertNull(Global.getClosestTornado(pos));
        assertEquals(0, this.game.world.getReceivedRedstonePower(pos.method_10084()));
    }
}
