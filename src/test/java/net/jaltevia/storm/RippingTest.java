package net.jaltevia.storm;

import static org.junit.jupiter.api.Assertions.*;

import net.jaltevia.GameTest;
import net.jaltevia.block.PuddleBlock;
import net.jaltevia.item.StormGun;
import net.jaltevia.registry.WCBlocks;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_5819;

import org.junit.jupiter.api.Test;

/** J11 ripping: fire tornadoes set fires, spouts flood puddles. */
class RippingTest extends GameTest {
    // A tornado from the storm gun, set down on the ground (as by /tp) after its first tick.
    private TornadoEntity grounded(byte type, int x, int z) {
        class_2338 pos = new class_2338(x, 64, z);
        StormGun.summon(this.game.world, pos, type, new class_1923(pos), false);
        TornadoEntity tornado = this.game.world.entityList().stream().filter(e -> e instanceof TornadoEntity).map(e -> (TornadoEntity) e)
                .reduce((a, b) -> b).orElseThrow();
        this.game.tick(1);
        tornado.method_5725(pos, 0.0f, 0.0f);
        return tornado;
    }

    private int countAround(int x0, int y, int z0, int r, java.util.function.Predicate<class_2680> test) {
        int n = 0;
        for (int x = x0 - r; x <= x0 + r; x++) for (int z = -r; z <= r; z++)
            if (test.test(this.game.world.method_8320(new class_2338(x, y, z0 + z)))) n++;
        return n;
    }

    // A tornado made while the world's 1 % roll hits is a passive firenado: instead of ripping it
    // sets fire to air above the ground around its funnel every 60 ticks.
    @Test
    void aFireTornadoSetsFires() {
        this.game.tick(1);
        this.game.world.field_9229 = new Dice(0.001F);
        TornadoEntity tornado;
        try {
            tornado = grounded(TornadoStats.Type.STAGE2.getByte(), 30, 0);
        } finally {
            this.game.world.field_9229 = class_5819.method_43049(3L);
        }
        assertTrue(tornado.isPassiveFirenado());
        this.game.tick(65);
        assertTrue(countAround(30, 64, 0, 40, s -> s.method_27852(class_2246.field_10036)) > 0, "fires on the ground");
        assertEquals(0, countAround(30, 63, 0, 40, s -> s.method_26215()), "the firenado rips no ground");
    }

    // A spout lays flooding puddles (flood distance 1 and on) around it every 20 ticks; farmland
    // under one turns to mud.
    @Test
    void aSpoutFloodsPuddles() {
        for (int x = 20; x <= 40; x++) for (int z = -10; z <= 10; z++)
            this.game.world.method_8501(new class_2338(x, 63, z), class_2246.field_10362.method_9564());
        grounded(TornadoStats.Type.SPOUT.getByte(), 30, 0);
        java.util.function.Predicate<class_2680> flooding = s -> s.method_27852(WCBlocks.PUDDLE) && s.method_11654(PuddleBlock.FLOOD_DIST) >= 1;
        // looked for as they come: in dry weather they do not last
        for (int i = 0; i < 100 && countAround(30, 64, 0, 15, flooding) == 0; i++) this.game.tick(1);
        assertTrue(countAround(30, 64, 0, 15, flooding) > 0, "flooding puddles");
        assertTrue(countAround(30, 63, 0, 15, s -> s.method_27852(class_2246.field_37576)) > 0, "farmland under a puddle turns to mud");
    }
}
