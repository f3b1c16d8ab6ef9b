/*
 * Tests the siren against a live tornado and a villager, and also its placement pattern. The
 * after-each hook kills all storms and runs three ticks, so a tornado summoned by one test is gone
 * before the next. In the scare test the villager must stay calm while the siren is unpowered. It
 * must become scared and change activity only after a powered detector beside the siren has had 25
 * ticks.
 */
package net.jaltevia.block;

import static org.junit.jupiter.api.Assertions.*;

import net.jaltevia.GameTest;
import net.jaltevia.global.Global;
import net.jaltevia.WeatherClassic;
import net.jaltevia.item.StormGun;
import net.jaltevia.misc.TornadoFearing;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.registry.WCEntities;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_4168;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** J17: a powered siren plays its sound and, while a tornado is active, scares villagers; the placement easter egg spawns a waddler. */
class SirenTest extends GameTest {
    @AfterEach
    void dispelTornadoes() {
        Global.killAllStorms();
        this.game.tick(3);
    }

    @Test
    void poweredSirenSoundsAndScaresVillagers() {
        var w = this.game.world;
        // A tornado summoned 40 blocks away with type 1 keeps one storm active while the siren
        // sounds; the two ticks let it enter the world.
        StormGun.summon(w, new class_2338(40, 64, 0), (byte) 1, this.game.player.method_31476(), false);
        this.game.tick(2);
        class_1646 villager = new class_1646(class_1299.field_6077, w);
        villager.method_5814(6.5, 64, 3.5);
        w.method_8649(villager);
        class_2338 siren = new class_2338(3, 64, 3);
        w.method_8501(siren, WCBlocks.SIREN.method_9564());
        this.game.tick(2);
        assertFalse(((TornadoFearing) villager).isScared());
        // The full-power detector one block east is what powers the siren.
        w.method_8501(siren.method_10069(1, 0, 0), WCBlocks.RAINFALL_DETECTOR.method_9564().method_11657(RainfallDetectorBlock.POWER, 15));
        this.game.tick(25);
        assertTrue(w.method_8320(siren).method_11654(SirenBlock.POWERED));
        // The expected sound id is taken from the first sound info of the siren's sound set and
        // compared with every sound the world recorded.
        class_2960 sound = WeatherClassic.STORM_SIREN_OLD.getSoundInfos().get(0).getSoundEvent().method_14833();
        assertTrue(w.sounds.stream().anyMatch(s -> sound.equals(s.id())), "the siren sound plays");
        assertTrue(((TornadoFearing) villager).isScared());
        assertSame(class_4168.field_19043, villager.method_18868().getActivity(), "it hides");
    }

    @Test
    void placementEasterEggSpawnsAWaddler() {
        var w = this.game.world;
        // Only this exact arrangement is built. After the player places a siren on top of the
        // stone, a siren must stand at 10,66,10, one waddler must exist, and the blocks at 10,64,9
        // and 10,66,8 must be removed.
        w.method_8501(new class_2338(10, 66, 8), WCBlocks.SIREN.method_9564());
        w.method_8501(new class_2338(10, 65, 10), class_2246.field_10340.method_9564());
        w.method_8501(new class_2338(10, 65, 9), class_2246.field_10369.method_9564());
        w.method_8501(new class_2338(10, 64, 9), class_2246.field_9987.method_9564());
        this.game.player.method_6122(class_1268.field_5808, new class_1799(WCBlocks.SIREN.asItem()));
        this.game.player.interactBlock(class_1268.field_5808, new class_2338(10, 65, 10), class_2350.field_11036);
        assertTrue(w.method_8320(new class_2338(10, 66, 10)).method_27852(WCBlocks.SIREN));
        assertEquals(1, w.entitiesOfType(WCEntities.WADDLER, null, null).size());
        assertTrue(w.method_8320(new class_2338(10, 64, 9)).method_26215());
        assertTrue(w.method_8320(new class_2338(10, 66, 8)).method_26215());
    }
}
