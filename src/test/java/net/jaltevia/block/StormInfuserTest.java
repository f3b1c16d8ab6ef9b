package net.jaltevia.block;

import static org.junit.jupiter.api.Assertions.*;

import net.jaltevia.GameTest;
import net.jaltevia.global.Global;
import net.jaltevia.item.StormGun;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.registry.WCItems;
import net.jaltevia.storm.TornadoEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** J18: a wind core put in the infuser is charged by a destructive tornado nearby and comes back stronger. */
class StormInfuserTest extends GameTest {
    @AfterEach
    void dispelTornadoes() {
        Global.killAllStorms();
        this.game.tick(3);
    }

    // Beside the tornado set down below: it looks 8 blocks across and 16 up and down from the tornado's middle.
    private class_2338 placeWithCore() {
        class_2338 pos = new class_2338(4, 72, 4);
        this.game.world.method_8501(pos, WCBlocks.STORM_INFUSER.method_9564());
        this.game.player.method_6122(class_1268.field_5808, new class_1799(WCItems.WIND_CORE));
        this.game.player.interactBlock(class_1268.field_5808, pos, class_2350.field_11036);
        this.game.tick(2);
        assertTrue(this.game.world.method_8320(pos).method_11654(StormInfuserBlock.CHARGED));
        return pos;
    }

    // A summoned tornado is set down on the ground (as by /tp) after its first tick put it 72 up:
    // its descent is a random walk.
    private void summonGrounded(byte type) {
        StormGun.summon(this.game.world, new class_2338(0, 64, 0), type, this.game.player.method_31476(), false);
        this.game.tick(1);
        for (TornadoEntity tornado : Global.activeTornadoes) {
            tornado.setSpawning(false);
            tornado.method_5725(new class_2338(0, 64, 0), 0.0f, 0.0f);
        }
    }

    @Test
    void tornadoChargesTheCore() {
        class_2338 pos = placeWithCore();
        summonGrounded((byte) 3);
        this.game.tick(45);
        assertEquals(4, this.game.world.method_8320(pos).method_11654(StormInfuserBlock.LEVEL));
        this.game.player.method_6122(class_1268.field_5808, class_1799.field_8037);
        this.game.player.interactBlock(class_1268.field_5808, pos, class_2350.field_11036);
        assertTrue(this.game.player.method_31548().main.stream().anyMatch(s -> s.method_31574(WCItems.STAGE4_WIND_CORE)), "the player gets a stage 4 core");
    }

    // A player whose inventory is full gets the core dropped, not lost
    @Test
    void fullInventoryDropsTheCore() {
        class_2338 pos = placeWithCore();
        var main = this.game.player.method_31548().main;
        for (int i = 0; i < main.size(); i++) main.set(i, new class_1799(class_1802.field_8802));
        this.game.player.interactBlock(class_1268.field_5808, pos, class_2350.field_11036);
        assertEquals(1, this.game.world.entitiesOfType(class_1299.field_6052, null, e -> e.method_6983().method_31574(WCItems.WIND_CORE)).size(), "the core lies as an item");
    }

    // SLIPS #14: a custom tornado whose pull type maps below LEVEL does not lower it
    @Test
    void customTornadoDoesNotLowerTheLevel() {
        var w = this.game.world;
        class_2338 pos = placeWithCore();
        w.method_8501(pos, w.method_8320(pos).method_11657(StormInfuserBlock.LEVEL, 4));
        summonGrounded((byte) 5);
        this.game.tick(45);
        assertEquals(4, w.method_8320(pos).method_11654(StormInfuserBlock.LEVEL));
        assertTrue(w.entitiesOfType(class_1299.field_6112, null, null).isEmpty(), "no lightning");
    }
}
