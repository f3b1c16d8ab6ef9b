/*
 * Tests turbine blocks in the tick-driven world: items pushed or lifted by the wind, wind channels
 * aligning and giving power, buttons pressed, inventories dropped on replacement, redstone pulses
 * cycling RANGE, and the client hearing the turbine. placeFuelled sets up the usual starting
 * state, a turbine with a powered detector behind it and a filled wind vessel in slot 0. pulse
 * then removes and restores that detector to give a fresh signal. Entity assertions compare
 * coordinates against where each entity was spawned.
 */
package net.jaltevia.block;

import static org.junit.jupiter.api.Assertions.*;

import net.jaltevia.GameTest;
import net.jaltevia.block.entity.TurbineBlockEntity;
import net.jaltevia.block.entity.VentilatedCellBlockEntity;
import net.jaltevia.global.Global;
import net.jaltevia.sound.TurbineSoundInstance;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.registry.WCItems;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2269;

import org.junit.jupiter.api.Test;

/** J21: a redstone pulse starts the turbine, a filled wind vessel powers it, it pushes items along its facing and aligns a wind channel in front. */
class TurbineTest extends GameTest {
    /**
     * The detector goes on the side opposite the facing, behind the turbine. The two ticks let the
     * turbine read the power and its fuel before the caller checks its state.
     */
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
        // Both flags must be set: ACTIVE comes with the redstone and POWERED with the fuelled
        // vessel.
        assertTrue(state.method_11654(TurbineBlock.ACTIVE) && state.method_11654(TurbineBlock.POWERED));
        class_2338 channel = new class_2338(4, 64, 0);
        // The channel four blocks ahead faces back toward the turbine. After 200 more ticks it is
        // expected to have aligned and to give power 7 to the block below.
        w.method_8501(channel, WCBlocks.WIND_CHANNEL.method_9564().method_11657(WindChannelBlock.field_11177, class_2350.field_11039));
        // The item starts two blocks ahead at x 2.5 with no velocity, so any gain past 2.7 within
        // 12 ticks comes from the wind.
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
        // Stone at y 67 above the turbine and beside it holds the item at 1.05, 68, above the
        // turbine's own height. It must still be lifted past 68.3.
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

    // a new redstone signal: the power behind the turbine goes and comes back
    private void pulse(class_2338 behind) {
        var w = this.game.world;
        // Each half waits two ticks, so the turbine sees the loss and the return of power as
        // separate changes.
        w.method_8501(behind, class_2246.field_10124.method_9564());
        this.game.tick(2);
        w.method_8501(behind, WCBlocks.RAINFALL_DETECTOR.method_9564().method_11657(RainfallDetectorBlock.POWER, 15));
        this.game.tick(2);
    }

    private boolean turbineSoundPlaying(class_2338 pos) {
        // Searches the client sound manager's playing sounds for a turbine sound instance at
        // exactly this position.
        return this.game.client.method_1483().getPlaying().stream().anyMatch(s -> s instanceof TurbineSoundInstance t && t.getPosition().equals(pos));
    }

    @Test
    void redstoneCyclesTheRangeWhichWidensTheReachAndTheClientHearsIt() {
        var w = this.game.world;
        class_2338 pos = new class_2338(0, 64, 0);
        class_2338 behind = new class_2338(-1, 64, 0);
        placeFuelled(pos, class_2350.field_11034);
        // The item ten blocks ahead sits still. At range 0 it must not move, within 0.01, over 40
        // ticks.
        class_1542 far = new class_1542(w, 10.5, 64, 0.5, new class_1799(class_1802.field_8469));
        far.method_18800(0, 0, 0);
        w.method_8649(far);
        this.game.tick(40);
        assertTrue(turbineSoundPlaying(pos), "the sound packet reached the client, which plays the turbine");
        assertEquals(10.5, far.method_23317(), 0.01, "range 0 does not reach 10 blocks");

        // Each pulse raises RANGE by one, from 0 to 1 and then to 2. A third pulse at 2 resets it
        // to 0 and switches the turbine off.
        pulse(behind);
        assertEquals(1, w.method_8320(pos).method_11654(TurbineBlock.RANGE));
        pulse(behind);
        assertEquals(2, w.method_8320(pos).method_11654(TurbineBlock.RANGE));
        assertTrue(w.method_8320(pos).method_11654(TurbineBlock.ACTIVE));
        this.game.tick(12);
        assertTrue(far.method_23317() > 10.7, "range 2 reaches it: x " + far.method_23317());

        pulse(behind);
        assertFalse(w.method_8320(pos).method_11654(TurbineBlock.ACTIVE), "past range 2 it turns off");
        assertEquals(0, w.method_8320(pos).method_11654(TurbineBlock.RANGE));
        this.game.tick(12);
        // Twelve ticks after switching off, the client must no longer be playing the turbine
        // sound.
        assertFalse(turbineSoundPlaying(pos), "the client's sound stops with the turbine");
    }

    @Test
    void theWindPressesAButtonButNotThroughAWall() {
        var w = this.game.world;
        class_2338 button = new class_2338(3, 64, 0);
        class_2338 walled = new class_2338(3, 64, 4);
        // Each button is three blocks east of its own turbine; the one at z 4 has stone at x 2
        // between it and the turbine.
        w.method_8501(button, class_2246.STONE_BUTTON.method_9564());
        w.method_8501(walled, class_2246.STONE_BUTTON.method_9564());
        w.method_8501(new class_2338(2, 64, 4), class_2246.field_10340.method_9564());
        placeFuelled(new class_2338(0, 64, 4), class_2350.field_11034);
        placeFuelled(new class_2338(0, 64, 0), class_2350.field_11034);
        // a fresh turbine scans every 100 ticks
        for (int i = 0; i < 110 && !w.method_8320(button).method_11654(class_2269.field_10729); i++) this.game.tick(1);
        assertTrue(w.method_8320(button).method_11654(class_2269.field_10729), "the wind pressed the button");
        assertFalse(w.method_8320(walled).method_11654(class_2269.field_10729), "the stone stops the wind");
    }

    @Test
    void aWeatheredTurbineRunsFromAnIntakeChannelAndBlowsAnyCell() {
        var w = this.game.world;
        // A steady wind and a windy day give the weathered turbine its wind, with no redstone or
        // vessel involved.
        steadyWind();
        Global.wind.setWindyDay(true, 1.0F, true);
        class_2338 pos = new class_2338(0, 65, 0);
        class_2338 intake = pos.method_10074();
        // The intake channel sits directly below the turbine, which faces east toward the cell
        // three blocks away.
        w.method_8501(intake, WCBlocks.INTAKE_WEATHERED_WIND_CHANNEL.method_9564().method_11657(WindChannelBlock.field_11177, class_2350.field_11043));
        w.method_8501(pos, WCBlocks.WEATHERED_TURBINE.method_9564().method_11657(TurbineBlock.field_10927, class_2350.field_11034));
        class_2338 cellPos = new class_2338(3, 65, 0);
        // A non-lenient cell holding one item, which the assertion below calls a puzzle cell.
        w.method_8501(cellPos, WCBlocks.VENTILATED_CELL.method_9564().method_11657(VentilatedCellBlock.LENIENT, false));
        VentilatedCellBlockEntity cell = (VentilatedCellBlockEntity) w.method_8321(cellPos);
        cell.setStack(new class_1799(class_1802.field_8477));
        // After 100 ticks the channel has not yet aligned, so POWERED must still be false; the
        // loop after it allows up to 100 more ticks.
        this.game.tick(100);
        assertFalse(w.method_8320(pos).method_11654(TurbineBlock.POWERED), "not before the channel has aligned");
        for (int i = 0; i < 100 && !w.method_8320(pos).method_11654(TurbineBlock.POWERED); i++) this.game.tick(1);
        assertTrue(w.method_8320(pos).method_11654(TurbineBlock.POWERED), "the aligned intake below powers it");
        // Gives the wind up to 600 ticks to empty the cell.
        for (int i = 0; i < 600 && !cell.getStack().method_7960(); i++) this.game.tick(1);
        assertTrue(cell.getStack().method_7960(), "a weathered turbine blows even a puzzle cell");

        // Replacing the intake with stone removes the turbine's power source, so POWERED must be
        // off 61 ticks later.
        w.method_8501(intake, class_2246.field_10340.method_9564());
        this.game.tick(61);
        assertFalse(w.method_8320(pos).method_11654(TurbineBlock.POWERED), "without the channel it stops");
    }
}
