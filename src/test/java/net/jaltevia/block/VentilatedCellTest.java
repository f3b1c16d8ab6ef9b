/*
 * Game tests for the ventilated cell: each test builds a small scene in the shared test world,
 * fills cells either by a player click or directly through the block entity, then runs game ticks
 * and checks whether the held stack leaves the cell and where the drop lands. The helpers set up a
 * fuelled east-facing turbine three blocks west of the cell, place a cell with a chosen LENIENT
 * value and stack, and collect nearby item entities of the test item. World, player and tick all
 * come from the GameTest fixture, so each helper must run before the ticks that depend on it.
 */
package net.jaltevia.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.jaltevia.GameTest;
import net.jaltevia.block.entity.TurbineBlockEntity;
import net.jaltevia.block.entity.VentilatedCellBlockEntity;
import net.jaltevia.global.Global;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.registry.WCEntities;
import net.jaltevia.registry.WCItems;
import net.jaltevia.storm.TornadoEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_238;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3730;

import org.junit.jupiter.api.Test;

/** J22: a ventilated cell holds an item until a turbine's wind blows it out along the wind. */
class VentilatedCellTest extends GameTest {
    /**
     * The cell sits three blocks east of the turbine at the same height, so wind from the
     * east-facing turbine crosses it.
     */
    private static final class_2338 TURBINE = new class_2338(0, 64, 0);
    private static final class_2338 CELL = new class_2338(3, 64, 0);

    // A turbine facing east, started and fuelled as in TurbineTest.
    private void fuelledTurbine() {
        var w = this.game.world;
        w.method_8501(TURBINE, WCBlocks.TURBINE.method_9564().method_11657(TurbineBlock.field_10927, class_2350.field_11034));
        // The detector at full power 15 sits on the turbine's field_11039 side and gives the
        // signal that starts it.
        w.method_8501(TURBINE.method_10093(class_2350.field_11039), WCBlocks.RAINFALL_DETECTOR.method_9564().method_11657(RainfallDetectorBlock.POWER, 15));
        ((TurbineBlockEntity) w.method_8321(TURBINE)).getInventory().method_5447(0, new class_1799(WCItems.FILLED_WIND_VESSEL));
        // Two ticks let the turbine take in the signal and the filled vessel before callers start
        // counting ticks for the cell.
        this.game.tick(2);
    }

    /**
     * Sets the stack straight on the block entity, skipping the player click path, and returns
     * that entity so later assertions read the cell's live contents.
     */
    private VentilatedCellBlockEntity cellWith(class_2338 pos, boolean lenient, class_1799 stack) {
        this.game.world.method_8501(pos, WCBlocks.VENTILATED_CELL.method_9564().method_11657(VentilatedCellBlock.LENIENT, lenient));
        VentilatedCellBlockEntity cell = (VentilatedCellBlockEntity) this.game.world.method_8321(pos);
        cell.setStack(stack);
        return cell;
    }

    private List<class_1542> diamondsNear(class_2338 pos) {
        // The box is the block at pos grown by 4 on every side, so drops up to about four blocks
        // away count; only stacks of the test item match, whatever their count.
        return this.game.world.method_8390(class_1542.class, new class_238(pos).method_1014(4), e -> e.method_6983().method_31574(class_1802.field_8477));
    }

    @Test
    void aCellHoldsThePlayersItemUntilATurbineBlowsItOutAlongTheWind() {
        var w = this.game.world;
        var player = this.game.player;
        w.method_8501(CELL, WCBlocks.VENTILATED_CELL.method_9564());
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8477, 5));
        // Clicking the top face with a stack of 5 should move all of it into the cell and leave
        // the hand empty.
        player.interactBlock(class_1268.field_5808, CELL, class_2350.field_11036);
        VentilatedCellBlockEntity cell = (VentilatedCellBlockEntity) w.method_8321(CELL);
        assertEquals(5, cell.getStack().method_7947(), "the cell holds the whole stack");
        assertTrue(player.method_5998(class_1268.field_5808).method_7960());
        // 100 ticks covers one full scan period, so the stack staying put shows that nothing moves
        // it without wind.
        this.game.tick(100);
        assertEquals(5, cell.getStack().method_7947(), "it holds it without wind");

        fuelledTurbine();
        // a scan every 100 ticks finds the cell, then each tick pushes the item 0.002 until it passes 0.6
        for (int i = 0; i < 600 && !cell.getStack().method_7960(); i++) this.game.tick(1);
        assertTrue(cell.getStack().method_7960(), "the wind blew the item out");
        List<class_1542> out = diamondsNear(CELL);
        // One entity holding all 5 items shows the stack leaves as a single drop, not split up.
        assertEquals(1, out.size());
        assertEquals(5, out.get(0).method_6983().method_7947());
        // The cell is at x 3, so the drop must be past x 4.2, beyond the cell's east face at x 4,
        // downwind of the east-facing turbine.
        assertTrue(out.get(0).method_23317() > CELL.method_10263() + 1.2, "it comes out on the cell's downwind side: x " + out.get(0).method_23317());
    }

    @Test
    void aPlainTurbinePassesANonLenientCellAndAWalledCellKeepsItsItem() {
        var w = this.game.world;
        // A non-lenient cell on the main turbine's line, holding one item.
        VentilatedCellBlockEntity puzzle = cellWith(CELL, false, new class_1799(class_1802.field_8477));
        // A second turbine and lenient cell, offset 3 along z, repeat the same layout.
        class_2338 walledCell = CELL.method_10069(0, 0, 3);
        class_2338 walledTurbine = TURBINE.method_10069(0, 0, 3);
        w.method_8501(walledTurbine, WCBlocks.TURBINE.method_9564().method_11657(TurbineBlock.field_10927, class_2350.field_11034));
        w.method_8501(walledTurbine.method_10093(class_2350.field_11039), WCBlocks.RAINFALL_DETECTOR.method_9564().method_11657(RainfallDetectorBlock.POWER, 15));
        ((TurbineBlockEntity) w.method_8321(walledTurbine)).getInventory().method_5447(0, new class_1799(WCItems.FILLED_WIND_VESSEL));
        VentilatedCellBlockEntity walled = cellWith(walledCell, true, new class_1799(class_1802.field_8477));
        // The block on the walled cell's east face is the wall its item would have to drift into.
        w.method_8501(walledCell.method_10093(class_2350.field_11034), class_2246.field_10340.method_9564());
        fuelledTurbine();
        // 600 ticks is well past the roughly 400 the first test needs for a push to finish.
        this.game.tick(600);
        assertFalse(puzzle.getStack().method_7960(), "a plain turbine does not blow a puzzle cell");
        assertFalse(walled.getStack().method_7960(), "an item cannot drift into a wall");
        // Neither cell has dropped anything near it.
        assertTrue(diamondsNear(CELL).isEmpty() && diamondsNear(walledCell).isEmpty());
    }

    @Test
    void aFullCellTakesNothingMoreAndAnEmptyHandNothing() {
        var player = this.game.player;
        // The cell starts full with one item while the player holds 3 of a different item.
        VentilatedCellBlockEntity cell = cellWith(CELL, true, new class_1799(class_1802.field_8477));
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8687, 3));
        player.interactBlock(class_1268.field_5808, CELL, class_2350.field_11036);
        assertTrue(cell.getStack().method_31574(class_1802.field_8477));
        // The player's 3 items are untouched, so a full cell takes nothing.
        assertEquals(3, player.method_5998(class_1268.field_5808).method_7947());
        cell.removeStack();
        // With an empty hand on an emptied cell, a click must leave the cell empty.
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        player.interactBlock(class_1268.field_5808, CELL, class_2350.field_11036);
        assertTrue(cell.getStack().method_7960());
    }

    @Test
    void aDestructiveTornadoPopsTheItemOutOnlyWithinItsReach() {
        var w = this.game.world;
        // a stage 2 tornado (type 1) reaches cells under 8 blocks away
        class_2338 nearPos = new class_2338(5, 64, 0);
        VentilatedCellBlockEntity near = cellWith(nearPos, true, new class_1799(class_1802.field_8477));
        // The far cell is at x -12, about 12.5 blocks from the tornado at x 0.5, past the 8-block
        // reach; the near cell at x 5 is about 4.5 away.
        VentilatedCellBlockEntity far = cellWith(new class_2338(-12, 64, 0), true, new class_1799(class_1802.field_8477));
        TornadoEntity tornado = WCEntities.STAGE2.method_5883(w, class_3730.field_16459);
        tornado.method_5814(0.5, 64, 0.5);
        w.method_8649(tornado);
        tornado.setSpawning(false);
        // One tick lets the global storm state see the new tornado before checking it counts as
        // destructive.
        this.game.tick(1);
        assertTrue(Global.tornadoActive() && tornado.isDestructiveStorm());
        // the cells look every 100 ticks: the tornado wanders, so it is set in place just before
        while (w.method_8510() % 100 != 99) this.game.tick(1);
        assertFalse(near.getStack().method_7960());
        // Moving the tornado to the origin right before the scan tick fixes the distances given
        // above.
        tornado.method_5725(new class_2338(0, 64, 0), 0.0f, 0.0f);
        this.game.tick(1);
        assertTrue(near.getStack().method_7960(), "the near cell's item pops out");
        // The popped item lands as one drop near the near cell.
        assertEquals(1, diamondsNear(nearPos).size());
        assertFalse(far.getStack().method_7960(), "the far cell keeps its item");
    }
}
