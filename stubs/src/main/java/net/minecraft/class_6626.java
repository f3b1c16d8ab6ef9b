// Stand-in for Minecraft 1.21.8's StructurePiecesCollector (class_6626): plain host state for the mod's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_6626 {
    // not the game's field: the pieces added so far
    public final List<class_3443> pieces = new ArrayList<>();

    public void method_35462(class_3443 piece) { this.pieces.add(piece); } // addPiece
}
