/*
 * Registers three entries through static initialisers: a piece type that rebuilds
 * PuzzleChamberStructurePiece from saved NBT, a structure type and a processor type, the last two
 * supplying their codecs.
 */
package net.jaltevia.structures;

import net.minecraft.class_2378;
import net.minecraft.class_3773;
import net.minecraft.class_3828;
import net.minecraft.class_7151;
import net.minecraft.class_7923;
import net.jaltevia.WeatherClassic;
import net.jaltevia.structures.puzzle_chamber.PuzzleChamberStructure;
import net.jaltevia.structures.puzzle_chamber.pieces.PuzzleChamberStructurePiece;
import net.jaltevia.structures.processor.TuffWeatheringStructureProcessor;

/**
 * The puzzle chamber: its structure type (placed by data/jaltevia/worldgen/structure_set), its
 * piece type and the tuff weathering processor.
 */
public class WCStructures {
    /**
     * The piece-type lambda ignores its context argument and builds the piece from nbt alone. The
     * piece and structure types share the id puzzle_chamber in separate registries.
     */
    public static final class_3773 PUZZLE_CHAMBER_PIECE_TYPE = class_2378.method_10230(class_7923.field_41146, WeatherClassic.id("puzzle_chamber"),
            (context, nbt) -> new PuzzleChamberStructurePiece(nbt));
    public static final class_7151<PuzzleChamberStructure> PUZZLE_CHAMBER = class_2378.method_10230(class_7923.field_41147, WeatherClassic.id("puzzle_chamber"),
            () -> PuzzleChamberStructure.CODEC);
    public static final class_3828<TuffWeatheringStructureProcessor> TUFF_WEATHERING = class_2378.method_10230(class_7923.field_41161, WeatherClassic.id("tuff_weathering"),
            () -> TuffWeatheringStructureProcessor.CODEC);

    // Loading the class registers the fields above
    public static void init() {
    }
}
