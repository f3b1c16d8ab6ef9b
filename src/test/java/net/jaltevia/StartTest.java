package net.jaltevia;

import static org.junit.jupiter.api.Assertions.*;

import net.jaltevia.registry.WCBlocks;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** J1: both entrypoints register the mod's content, and the integrated server and client tick. */
class StartTest extends GameTest {
    @Test
    void entrypointsRegisterAndTheGameTicks() {
        assertSame(WCBlocks.TURBINE, class_7923.field_41175.get(class_2960.method_60655("jaltevia", "turbine")));
        this.game.tick(40);
        assertEquals(40, this.game.ticks);
        assertTrue(this.game.payloadsToClient > 0, "the mod's server tick sends its status payloads");
    }
}
