// Stand-in host plumbing (no Minecraft class): generates a structure of data/<ns>/worldgen/structure/<path>.json at a chunk of a world.
package net.minecraft.server;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_5819;
import net.minecraft.class_6626;
import net.minecraft.class_7151;
import net.minecraft.class_7923;

/**
 * What the game's chunk generation does for one structure start: the structure (decoded by the
 * codec of its registered type) picks its position and pieces for the chunk, then each piece
 * generates into every chunk column its box touches (the chunk box spans the world's height).
 */
public final class HostStructures {
    private HostStructures() {
    }

    /** The pieces placed, or an empty list when the structure gave no position. */
    @SuppressWarnings("unchecked")
    public static List<class_3443> generate(class_3218 world, class_2960 structureId, class_1923 chunkPos, long seed) {
        Object tree = HostAdvancements.readJson("data/" + structureId.getNamespace() + "/worldgen/structure/" + structureId.method_12832() + ".json");
        if (!(tree instanceof Map<?, ?> json)) throw new IllegalArgumentException("no structure " + structureId);
        class_7151<?> type = class_7923.field_41147.get(class_2960.parse(String.valueOf(json.get("type"))));
        class_3195 structure = type.codec().decode((Map<String, Object>) json);
        class_5819 random = class_5819.method_43049(seed);
        Optional<class_3195.class_7150> position = structure.getStructurePositionForHost(new class_3195.class_7149(random, chunkPos));
        if (position.isEmpty()) return List.of();
        class_6626 collector = new class_6626();
        position.get().generate(collector);
        for (class_3443 piece : collector.pieces) {
            class_3341 box = piece.method_14935();
            for (int cx = box.method_35415() >> 4; cx <= box.method_35418() >> 4; cx++) {
                for (int cz = box.method_35417() >> 4; cz <= box.method_35420() >> 4; cz++) {
                    class_3341 chunkBox = new class_3341(cx << 4, class_1937.BOTTOM_Y, cz << 4, (cx << 4) + 15, class_1937.BOTTOM_Y + class_1937.HEIGHT - 1, (cz << 4) + 15);
                    piece.method_14931(world, null, null, random, chunkBox, new class_1923(cx, cz), position.get().position());
                }
            }
        }
        return List.copyOf(collector.pieces);
    }
}
