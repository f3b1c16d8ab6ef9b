/*
 * Checks both ways a tornado dispeller bursts: being broken by the player and having fluid placed
 * beside it. The burst is detected through the recorded launcher sound and, for the break, through
 * a villager's velocity.
 */
package net.jaltevia.block;

import static org.junit.jupiter.api.Assertions.*;

import net.jaltevia.GameTest;
import net.jaltevia.WeatherClassic;
import net.jaltevia.registry.WCBlocks;
import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_2246;
import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;

/** J20: breaking a dispeller sets off a wind burst that throws nearby mobs away; fluid beside it bursts and removes it. */
class TornadoDispellerTest extends GameTest {
    @Test
    void burstsOnBreakAndOnFluid() {
        var w = this.game.world;
        class_2338 pos = new class_2338(4, 64, 0);
        w.method_8501(pos, WCBlocks.TORNADO_DISPELLER.method_9564());
        class_1646 villager = new class_1646(class_1299.field_6077, w);
        villager.method_5814(7.5, 64, 0.5);
        w.method_8649(villager);
        assertTrue(this.game.player.breakBlock(pos));
        // The villager at x 7.5 is east of the dispeller at x 4, so being thrown away means a
        // positive x velocity. It must exceed 0.5 straight after the break, with no tick in
        // between.
        assertTrue(villager.method_18798().field_1352 > 0.5, "the mob is thrown away from the dispeller");
        assertTrue(w.sounds.stream().anyMatch(s -> WeatherClassic.BLOCK_LAUNCHER.method_14833().equals(s.id())));

        class_2338 wet = new class_2338(-6, 64, 0);
        w.method_8501(wet, WCBlocks.TORNADO_DISPELLER.method_9564());
        // Counting launcher sounds before the fluid is placed lets the check require exactly one
        // new burst, not merely any burst.
        int sounds = (int) w.sounds.stream().filter(s -> WeatherClassic.BLOCK_LAUNCHER.method_14833().equals(s.id())).count();
        w.method_8501(wet.method_10069(-1, 0, 0), class_2246.field_10382.method_9564());
        this.game.tick(5);
        assertEquals(sounds + 1, w.sounds.stream().filter(s -> WeatherClassic.BLOCK_LAUNCHER.method_14833().equals(s.id())).count());
        assertTrue(w.method_8320(wet).method_26215(), "the wet dispeller is removed");
    }
}
