package net.jaltevia.advancement;

import static org.junit.jupiter.api.Assertions.*;

import net.jaltevia.GameTest;
import net.jaltevia.block.StormInfuserBlock;
import net.jaltevia.block.VentilatedCellBlock;
import net.jaltevia.block.entity.StormInfuserBlockEntity;
import net.jaltevia.block.entity.VentilatedCellBlockEntity;
import net.jaltevia.global.Global;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.registry.WCEntities;
import net.jaltevia.registry.WCItems;
import net.jaltevia.storm.TornadoEntity;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3730;

import org.junit.jupiter.api.Test;

/** J45: each criterion, fired where the mod fires it, grants the mod's advancement only when its conditions match. */
class AdvancementsTest extends GameTest {

    // A tornado that has come down from its cloud: it starts descending at the cloud height and
    // its spawning phase ends once it stands on the ground.
    private TornadoEntity spawnTornado(class_1299<TornadoEntity> type, int x, int z) {
        TornadoEntity tornado = type.method_5883(this.game.world, class_3730.field_16459);
        tornado.method_5814(x + 0.5, 64, z + 0.5);
        this.game.world.method_8649(tornado);
        this.game.tick(1);
        tornado.setSpawning(false);
        tornado.method_5725(new class_2338(x, 64, z), 0.0f, 0.0f);
        return tornado;
    }

    // Blows the cell's item out as a turbine's wind does, one push at a time.
    private void blowOut(class_2338 pos, boolean lenient) {
        this.game.world.method_8501(pos, WCBlocks.VENTILATED_CELL.method_9564().method_11657(VentilatedCellBlock.LENIENT, lenient));
        VentilatedCellBlockEntity cell = (VentilatedCellBlockEntity) this.game.world.method_8321(pos);
        cell.setStack(new class_1799(class_1802.field_8687, 1));
        for (int i = 0; i < 400 && !cell.getStack().method_7960(); i++) cell.blowItem(class_2350.field_11034);
        assertTrue(cell.getStack().method_7960(), "the item was blown out");
    }

    @Test
    void puzzledOnlyForANonLenientCell() {
        blowOut(new class_2338(3, 64, 0), true);
        assertFalse(this.game.player.hasAdvancement("jaltevia:puzzled"));
        blowOut(new class_2338(3, 64, 3), false);
        assertTrue(this.game.player.hasAdvancement("jaltevia:puzzled"));
    }

    @Test
    void stormInfuseOnlyWhenATornadoChargesACoreToLevel5() {
        // on a pillar: the tornado's middle is 20 above its base and the infuser looks 16 up and down
        class_2338 pos = new class_2338(4, 72, 4);
        this.game.world.method_8501(pos, WCBlocks.STORM_INFUSER.method_9564());
        ((StormInfuserBlockEntity) this.game.world.method_8321(pos)).setStack(new class_1799(WCItems.WIND_CORE, 1));
        TornadoEntity stage4 = spawnTornado(WCEntities.STAGE4, 4, 4);
        this.game.tick(21);
        assertEquals(4, this.game.world.method_8320(pos).method_11654(StormInfuserBlock.LEVEL));
        assertFalse(this.game.player.hasAdvancement("jaltevia:storm_infuse"));
        stage4.method_31472();
        spawnTornado(WCEntities.STAGE5, 4, 4);
        this.game.tick(21);
        assertEquals(5, this.game.world.method_8320(pos).method_11654(StormInfuserBlock.LEVEL));
        assertTrue(this.game.player.hasAdvancement("jaltevia:storm_infuse"));
    }

    @Test
    void weatherEncounteredAtStage5NotAt4() {
        this.game.tick(1);
        Global.weather.setSevereStorm(true, (byte) 4);
        this.game.tick(201);
        assertTrue(Global.weather.isStormStage4());
        assertFalse(this.game.player.hasAdvancement("jaltevia:weather_encountered"));
        Global.weather.setSevereStorm(true, (byte) 5);
        this.game.tick(201);
        assertTrue(Global.weather.isStormStage5());
        assertTrue(this.game.player.hasAdvancement("jaltevia:weather_encountered"));
    }

    @Test
    void twisterForLandTornadoesOceanBreezeForSpouts() {
        // Tornadoes look for nearby players every 200 ticks of age (demons every 100): these have
        // been about for 199.
        spawnTornado(WCEntities.SPOUT, 20, 20).field_6012 = 199;
        spawnTornado(WCEntities.STAGE2, -20, 20).asDemon().field_6012 = 199;
        this.game.tick(1);
        assertTrue(this.game.player.hasAdvancement("jaltevia:ocean_breeze"));
        assertFalse(this.game.player.hasAdvancement("jaltevia:twister"), "neither a spout nor a demon is a twister");
        spawnTornado(WCEntities.STAGE2, 20, -20).field_6012 = 199;
        this.game.tick(1);
        assertTrue(this.game.player.hasAdvancement("jaltevia:twister"));
    }

    @Test
    void dispelOnlyOnceTheDispelsBeatTheResistance() {
        TornadoEntity tornado = spawnTornado(WCEntities.STAGE3, 10, 10);
        for (int i = 0; i < tornado.getDispellerCountForResistance(); i++) tornado.dispel();
        assertFalse(this.game.player.hasAdvancement("jaltevia:dispel"));
        tornado.dispel();
        assertTrue(this.game.player.hasAdvancement("jaltevia:dispel"));
    }
}
