/*
 * Places one chamber piece per generation request. The position comes from the chunk and a fixed
 * floor height, and the rotation and difficulty are each rolled from the context's random. The
 * piece is then handed to the collector inside the returned result. The codec builds instances
 * from the shared config, and method_41618 ties the type to the registered PUZZLE_CHAMBER.
 */
package net.jaltevia.structures.puzzle_chamber;

import java.util.Optional;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2470;
import net.minecraft.class_3195;
import net.minecraft.class_5819;
import net.minecraft.class_7151;
import net.jaltevia.structures.WCStructures;
import net.jaltevia.structures.puzzle_chamber.pieces.PuzzleChamberStructurePiece;

/**
 * One puzzle chamber piece deep underground at the corner of the chunk, turned at random; half of
 * them are hard.
 */
public class PuzzleChamberStructure extends class_3195 {
    public static final MapCodec<PuzzleChamberStructure> CODEC = class_3195.method_42699(PuzzleChamberStructure::new);

    // Size of data/jaltevia/structure/puzzle_chamber.nbt
    private static final int X_SIZE = 7, Y_SIZE = 5, Z_SIZE = 7;
    /**
     * The floor height is fixed for every chamber, whatever the terrain, and method_38676 never
     * returns an empty result.
     */
    private static final int FLOOR_Y = -40;

    public PuzzleChamberStructure(class_3195.class_7302 config) {
        super(config);
    }

    @Override
    protected Optional<class_3195.class_7150> method_38676(class_3195.class_7149 context) {
        class_5819 random = context.comp_566();
        class_1923 chunkPos = context.comp_568();
        class_2338 pos = new class_2338(chunkPos.method_8326(), FLOOR_Y, chunkPos.method_8328());
        // The bound-4 roll indexes values(), so it relies on there being four rotations. Rotation
        // is drawn before difficulty, and swapping the two draws changes which chamber a given
        // random sequence yields.
        class_2470 rotation = class_2470.values()[random.method_43048(4)];
        PuzzleChamberStructurePiece.DifficultyLevel lvl = random.method_43056() ? PuzzleChamberStructurePiece.DifficultyLevel.HARD : PuzzleChamberStructurePiece.DifficultyLevel.EASY;
        // The collector callback reuses the pos, rotation and level already drawn, so it draws
        // nothing from random itself.
        return Optional.of(new class_3195.class_7150(pos, collector -> collector.method_35462(
                new PuzzleChamberStructurePiece(pos, X_SIZE, Y_SIZE, Z_SIZE, rotation, "puzzle_chamber", lvl))));
    }

    @Override
    public class_7151<?> method_41618() {
        return WCStructures.PUZZLE_CHAMBER;
    }
}
