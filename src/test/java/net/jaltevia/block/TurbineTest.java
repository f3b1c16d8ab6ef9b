package net.jaltevia.block;

import static org.junit.jupiter.api.Assertions.*;

import net.jaltevia.GameTest;
import net.jaltevia.block.entity.TurbineBlockEntity;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.registry.WCItems;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;

import org.junit.jupiter.api.Test;

/** J21: a redstone pulse starts the turbine, a filled wind vessel powers it, it pushes items along its facing and aligns a wind channel in front. */
class TurbineTest extends GameTest {
    private TurbineBlockEntity placeFuelled(class_2338 pos, class_2350 facing) {
        var w = this.game.world;
        w.method_8501(pos, WCBlocks.TURBINE.method_9564().method_11657(TurbineBlock.field_10927, facing));
        w.method_8501(pos.method_10093(facing.method_10153()), WCBlocks.RAINFALL_DETECTOR.method_9564().method_11657(RainfallDetectorBlock.POWER, 15));
        TurbineBlockEntity turbine = (TurbineBlockEntity) w.method_8321(pos);
        turbine.getInventory().method_5447(0, new class_1799(WCItems.FILLED_WIND_VESSEL));
        this.game.tick(2);
        return turbine;
    }

    @Test
    void fuelledTurbinePushesItemsAndAlignsAChannel() {
        var w = this.game.world;
        class_2338 pos = new class_2338(0, 64, 0);
        placeFuelled(pos, class_2350.field_11034);
        var state = w.method_8320(pos);
        assertTrue(state.method_11654(TurbineBlock.ACTIVE) && state.method_11654(TurbineBlock.POWERED));
        class_2338 channel = new class_2338(4, 64, 0);
        w.method_8501(channel, WCBlocks.WIND_CHANNEL.method_9564().method_11657(WindChannelBlock.field_11177, class_2350.field_11039));
        class_1542 item = new class_1542(w, 2.5, 64, 0.5, new class_1799(class_1802.field_8469));
        item.method_18800(0, 0, 0);
        w.method_8649(item);
        this.game.tick(12);
        assertTrue(item.method_23317() > 2.7, "the item is pushed along the facing");
        this.game.tick(200);
        assertEquals(7, w.getReceivedRedstonePower(channel.method_10074()), "the aligned channel powers the block below");
    }

    // SLIPS #8: an entity above the turbine's height is checked at the turbine's height, not further up
    @Test
    void upwardTurbineSeesAnEntityAboveItsHeight() {
        var w = this.game.world;
        class_2338 pos = new class_2338(0, 64, 0);
        placeFuelled(pos, class_2350.field_11036);
        w.method_8501(new class_2338(1, 67, 0), class_2246.field_10340.method_9564());
        w.method_8501(new class_2338(0, 67, 0), class_2246.field_10340.method_9564());
        class_1542 item = new class_1542(w, 1.05, 68, 0.5, new class_1799(class_1802.field_8469));
        item.method_18800(0, 0, 0);
        w.method_8649(item);
        this.game.tick(15);
        assertTrue(item.method_23318() > 68.3, "the item is lifted");
    }

    // SLIPS #9: a turbine replaced by another block drops its inventory
    @Test
    void replacedTurbineDropsItsInventory() {
        var w = this.game.world;
        class_2338 pos = new class_2338(0, 64, 0);
        w.method_8501(pos, WCBlocks.TURBINE.method_9564());
        ((TurbineBlockEntity) w.method_8321(pos)).getInventory().method_5447(1, new class_1799(WCItems.FILLED_WIND_VESSEL, 3));
        w.method_8501(pos, class_2246.field_10340.method_9564());
        var drops = w.method_8390(class_1542.class, new class_238(pos).method_1014(1), e -> e.method_6983().method_31574(WCItems.FILLED_WIND_VESSEL));
        assertEquals(1, drops.size());
        assertEquals(3, drops.get(0).method_6983().method_7947());
    }
}
