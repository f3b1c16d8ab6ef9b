/*
 * Game tests for the wind channel: its facing turns from redstone or player clicks, it gives power
 * below only while it faces into an open wind, it turns gathered wind into the WIND_STORED level,
 * and a full channel bursts in a gale. Before each test a steady wind is set, and helpers start a
 * gale, place a channel in a given state, preload its gathered amount through its saved-data
 * reader, and read WIND_STORED back from the block state. Tests read power from the block directly
 * below, so each placement is at POS.
 */
package net.jaltevia.block;

import static org.junit.jupiter.api.Assertions.*;

import net.jaltevia.GameTest;
import net.jaltevia.block.entity.WindChannelBlockEntity;
import net.jaltevia.entity.breezling.BreezlingEntity;
import net.jaltevia.global.Global;
import net.jaltevia.registry.WCBlocks;
import net.minecraft.class_1268;
import net.minecraft.class_238;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2680;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** J23: a wind channel turns, aligns into the wind, gathers wind into STORED, powers the block below and bursts in a gale. */
class WindChannelTest extends GameTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);
    /**
     * Power is read from the block under the channel, where it delivers its signal.
     */
    private static final class_2338 BELOW = POS.method_10074();

    // The wind keeps blowing south (angle 0), so a channel facing north stays aligned.
    @BeforeEach
    void blowSouth() {
        steadyWind();
    }

    private void gale() {
        // The gale is turned on only after a windy, gusty day is set, and one tick lets the wind
        // state settle before both flags are checked.
        Global.wind.setWindyDay(true, 1.0F, true);
        Global.wind.setGale(true);
        this.game.tick(1);
        assertTrue(Global.wind.isGale() && Global.wind.gusty());
    }

    private WindChannelBlockEntity place(class_2680 state) {
        this.game.world.method_8501(POS, state);
        return (WindChannelBlockEntity) this.game.world.method_8321(POS);
    }

    private class_2680 channel(class_2350 facing, int stored) {
        // Builds a channel state with both the facing and the WIND_STORED level fixed, so tests
        // can start aligned, unaligned or full.
        return WCBlocks.WIND_CHANNEL.method_9564().method_11657(WindChannelBlock.field_11177, facing).method_11657(WindChannelBlock.WIND_STORED, stored);
    }

    // The gathered wind as the channel's saved data holds it: at the gusty limit, one more tick fills a level.
    private static void nearlyFull(WindChannelBlockEntity channel) {
        class_2487 nbt = new class_2487();
        // 2400 is the gusty limit named in the gale test, so the channel's next gathering tick
        // crosses it.
        nbt.method_10569("windAmount", 2400);
        channel.readUpdateNbt(nbt);
    }

    private int stored() {
        // Reads the level from the block state at POS rather than the entity, so it shows what the
        // world actually holds.
        return this.game.world.method_8320(POS).method_11654(WindChannelBlock.WIND_STORED);
    }

    @Test
    void aPoweredChannelTurnsIntoTheGaleGathersWindAndPowersTheBlockBelow() {
        var w = this.game.world;
        gale();
        place(channel(class_2350.field_11039, 0));
        // Facing west across a south-blowing wind, the channel is unaligned and gives no power.
        assertEquals(0, w.getReceivedRedstonePower(BELOW));
        // a redstone signal beside it turns it clockwise, west to north: into the south-blowing wind
        w.method_8501(POS.method_10093(class_2350.field_11034), WCBlocks.RAINFALL_DETECTOR.method_9564().method_11657(RainfallDetectorBlock.POWER, 15));
        // Two ticks let the channel see the signal and apply the turn before its facing is
        // checked.
        this.game.tick(2);
        assertEquals(class_2350.field_11043, w.method_8320(POS).method_11654(WindChannelBlock.field_11177));
        assertEquals(14, w.getReceivedRedstonePower(BELOW), "an aligned channel gives 14 in a gale");
        // a gale adds 2 a tick towards the gusty limit of 2400
        this.game.tick(1250);
        assertEquals(1, stored());
        // The detector stays powered all along, yet the facing is still north, so a steady signal
        // turns the channel only once.
        assertEquals(class_2350.field_11043, w.method_8320(POS).method_11654(WindChannelBlock.field_11177), "one pulse, one turn");
    }

    @Test
    void playerClickTurnsTheChannelToTheClickedSideButNotSneakingOrFromTheTop() {
        var w = this.game.world;
        var player = this.game.player;
        place(channel(class_2350.field_11043, 0));
        // Clicking the top face leaves the facing as it was.
        player.interactBlock(class_1268.field_5808, POS, class_2350.field_11036);
        assertEquals(class_2350.field_11043, w.method_8320(POS).method_11654(WindChannelBlock.field_11177), "the top face turns nothing");
        player.method_5660(true);
        player.interactBlock(class_1268.field_5808, POS, class_2350.field_11034);
        assertEquals(class_2350.field_11043, w.method_8320(POS).method_11654(WindChannelBlock.field_11177), "sneaking turns nothing");
        player.method_5660(false);
        player.interactBlock(class_1268.field_5808, POS, class_2350.field_11034);
        // A plain click on the east face turns the channel to face east.
        assertEquals(class_2350.field_11034, w.method_8320(POS).method_11654(WindChannelBlock.field_11177));
    }

    @Test
    void powerBelowOnlyWhileAlignedIntoTheOpenWind() {
        var w = this.game.world;
        Global.wind.setWindyDay(true, 1.0F, true);
        WindChannelBlockEntity be = place(channel(class_2350.field_11043, 0));
        // Alignment is recomputed at once, since no tick has run since placement.
        be.updateWindAlignmentState();
        // Aligned without a gale gives 7, half the 14 of the gale case.
        assertEquals(7, w.getReceivedRedstonePower(BELOW), "aligned without a gale gives 7");
        place(channel(class_2350.field_11035, 0)).updateWindAlignmentState();
        assertEquals(0, w.getReceivedRedstonePower(BELOW), "facing with the wind is not aligned");
        // walled in: the block in front of it is not out in the wind
        for (int x = -5; x <= 5; x++) for (int z = -6; z <= 4; z++) w.method_8501(new class_2338(x, 66, z), class_2246.field_10340.method_9564());
        place(channel(class_2350.field_11043, 0)).updateWindAlignmentState();
        assertEquals(0, w.getReceivedRedstonePower(BELOW), "under a roof it is not aligned");
        // The roof is cleared again so it cannot affect the intake channel.
        for (int x = -5; x <= 5; x++) for (int z = -6; z <= 4; z++) w.method_8501(new class_2338(x, 66, z), class_2246.field_10124.method_9564());
        // The channel position is cleared before the intake variant is placed there.
        w.method_8501(POS, class_2246.field_10124.method_9564());
        // a weathered intake channel aligns with the gusty wind but neither powers nor gathers
        WindChannelBlockEntity intake = place(WCBlocks.INTAKE_WEATHERED_WIND_CHANNEL.method_9564().method_11657(WindChannelBlock.field_11177, class_2350.field_11043));
        intake.updateWindAlignmentState();
        assertTrue(intake.isWindAligned());
        assertEquals(0, w.getReceivedRedstonePower(BELOW), "a weathered channel gives no power");
        // A working channel at this amount would fill a level on its next tick, so a stored level
        // of 0 after 5 ticks shows the intake gathers nothing.
        nearlyFull(intake);
        this.game.tick(5);
        assertEquals(0, stored(), "a weathered channel gathers nothing");
    }

    @Test
    void aFullChannelBurstsOnlyInAGaleAndSpawnsABreezling() {
        var w = this.game.world;
        Global.wind.setWindyDay(true, 1.0F, true);
        // Starts at level 4, the case where the test expects gathered wind to have nowhere to go.
        WindChannelBlockEntity be = place(channel(class_2350.field_11043, 4));
        be.updateWindAlignmentState();
        // Refilling each tick keeps the amount at the limit, giving 40 chances to overflow without
        // a gale.
        for (int i = 0; i < 40; i++) {
            nearlyFull(be);
            this.game.tick(1);
        }
        assertEquals(4, stored(), "without a gale the extra wind is lost");
        assertTrue(w.method_8320(POS).method_27852(WCBlocks.WIND_CHANNEL));

        gale();
        // Refilled each tick until the block stops being a wind channel, capped at 200 ticks.
        for (int i = 0; i < 200 && w.method_8320(POS).method_27852(WCBlocks.WIND_CHANNEL); i++) {
            nearlyFull(be);
            this.game.tick(1);
        }
        assertFalse(w.method_8320(POS).method_27852(WCBlocks.WIND_CHANNEL), "a gale bursts a full channel");
        // Exactly one breezling within 3 blocks of POS.
        assertEquals(1, w.method_8390(BreezlingEntity.class, new class_238(POS).method_1014(3), e -> true).size(), "a breezling comes out");

    }
}
