/*
 * Exercises the puzzle chamber end to end: one test has the host generate it and then reads back
 * the placed blocks and block entities, found from the single piece's bounding box; the other
 * round-trips a hard, air-ignoring piece through NBT twice.
 */
package net.jaltevia.structures;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Optional;

import net.jaltevia.GameTest;
import net.jaltevia.WeatherClassic;
import net.jaltevia.block.TurbineBlock;
import net.jaltevia.block.VentilatedCellBlock;
import net.jaltevia.block.WindChannelBlock;
import net.jaltevia.block.entity.VentilatedCellBlockEntity;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.structures.puzzle_chamber.pieces.PuzzleChamberStructurePiece;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_3793;
import net.minecraft.server.HostStructures;

import org.junit.jupiter.api.Test;

/** J46: the puzzle chamber generates from its template and onGeneration sets up its block entities. */
class PuzzleChamberTest extends GameTest {

    @Test
    void generatedChamberPlacesItsTemplateAndRandomisesItsParts() {
        // Generates at chunk (2, 3) with seed 1; the chamber must come out as exactly one piece,
        // so that piece's bounding box frames the whole room.
        List<class_3443> pieces = HostStructures.generate(this.game.world, WeatherClassic.id("puzzle_chamber"), new class_1923(2, 3), 1L);
        assertEquals(1, pieces.size());
        class_3341 box = pieces.get(0).method_14935();
        // The template's turbine, wind channel and cell lie in a row through the 7x7 room's centre
        // one above the floor, and its chest two off the channel across that row.
        class_2338 centre = new class_2338((box.method_35415() + box.method_35418()) / 2, box.method_35416() + 1, (box.method_35417() + box.method_35420()) / 2);
        class_2680 channel = this.game.world.method_8320(centre);
        assertTrue(channel.method_27852(WCBlocks.WIND_CHANNEL), "the channel at the centre: " + channel);
        class_2338 turbine = null, cell = null, chest = null;
        // Each horizontal neighbour two blocks from the centre is probed; a part found in none of
        // the four directions leaves its variable null for the asserts below.
        for (class_2350 dir : List.of(class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034)) {
            class_2680 state = this.game.world.method_8320(centre.method_10079(dir, 2));
            if (state.method_27852(WCBlocks.TURBINE)) turbine = centre.method_10079(dir, 2);
            if (state.method_27852(WCBlocks.VENTILATED_CELL)) cell = centre.method_10079(dir, 2);
            if (state.method_27852(class_2246.field_10034)) chest = centre.method_10079(dir, 2);
        }
        assertNotNull(turbine);
        assertNotNull(cell);
        assertNotNull(chest);
        // Mirrors the turbine through the centre: with the centre at (10, y, 10) and the turbine
        // at (8, y, 10), adding (2, 0, 0) gives (12, y, 10), where the cell must be.
        assertEquals(centre.method_10069(centre.method_10263() - turbine.method_10263(), 0, centre.method_10260() - turbine.method_10260()), cell, "turbine and cell opposite each other");
        // The centre sits one above the box's lowest layer, so the block one below it is the
        // floor.
        assertEquals(class_2246.field_47030, this.game.world.method_8320(centre.method_10087(1)).method_26204(), "polished tuff floor");

        // onGeneration: the channel is turned away from the template's facing, the cell is no
        // longer lenient and holds a rolled stack, the turbine's range was rolled, and the chest
        // fills from the chamber's loot table.
        assertNotEquals(WCBlocks.WIND_CHANNEL.method_9564().method_11654(WindChannelBlock.field_11177), channel.method_11654(WindChannelBlock.field_11177));
        class_2680 cellState = this.game.world.method_8320(cell);
        assertFalse(cellState.method_11654(VentilatedCellBlock.LENIENT));
        // The casts here and below assume the cell and chest spots hold those block entity types;
        // any other type would throw ClassCastException.
        assertFalse(((VentilatedCellBlockEntity) this.game.world.method_8321(cell)).getStack().method_7960());
        // The rolled range must equal 1 for this chunk and seed.
        assertEquals(1, this.game.world.method_8320(turbine).method_11654(TurbineBlock.RANGE));
        assertEquals(WeatherClassic.PUZZLE_CHAMBER_LOOT, ((class_2595) this.game.world.method_8321(chest)).getLootTable());
    }

    @Test
    void savedPieceKeepsItsFlagsAcrossSaveLoadSave() {
        // Built in code without a world, then marked air-ignoring before the first save.
        PuzzleChamberStructurePiece piece = new PuzzleChamberStructurePiece(new class_2338(0, -40, 0), 7, 5, 7, class_2470.field_11467, "puzzle_chamber", PuzzleChamberStructurePiece.DifficultyLevel.HARD).ignoreAir();
        class_2487 saved = piece.toNbtForHost();
        // Loaded with null as its first argument, the piece has only the saved tag to rebuild its
        // flags and processors from.
        PuzzleChamberStructurePiece loaded = (PuzzleChamberStructurePiece) WCStructures.PUZZLE_CHAMBER_PIECE_TYPE.load(null, saved);
        assertTrue(loaded.getProcessors().stream().anyMatch(p -> p instanceof class_3793), "the air-ignoring processor is rebuilt");
        class_2487 resaved = loaded.toNbtForHost();
        assertEquals(Optional.of(true), resaved.method_10577("ignoreAir"));
        assertEquals(Optional.of(true), resaved.method_10577("hard"));
    }
}
