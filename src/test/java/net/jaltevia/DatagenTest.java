/*
 * Runs the datagen launcher into a folder under the test's world directory. It then reads back the
 * entity-type tag JSON files and compares each tag's values list, order included. The tornado ids
 * fill every tag, the water-breathing tag puts the flying fish in front, and the folder must hold
 * exactly five files.
 */
package net.jaltevia;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.launch.Launcher;

import org.junit.jupiter.api.Test;

/** J47: the launcher runs the "fabric-datagen" entrypoint, whose provider writes the five entity-type tags. */
class DatagenTest extends GameTest {
    /**
     * assertEquals on lists fails on any reordering, so this order is the order each tag file must
     * list.
     */
    private static final List<String> TORNADOES = List.of("jaltevia:stage2", "jaltevia:spout", "jaltevia:stage3", "jaltevia:stage4", "jaltevia:stage5", "jaltevia:stagex");

    @Test
    void datagenWritesTheFiveEntityTypeTags() throws Exception {
        Path out = this.worldDir.resolve("generated");
        Launcher.runDatagen(out);

        // The flying fish comes first, then the tornadoes, as that file must list them.
        List<String> fishAndTornadoes = new ArrayList<>(List.of("jaltevia:flying_fish"));
        fishAndTornadoes.addAll(TORNADOES);
        assertEquals(fishAndTornadoes, values(out, "can_breathe_under_water"));
        for (String tag : List.of("immune_to_oozing", "immune_to_infested", "freeze_immune_entity_types", "fall_damage_immune")) {
            assertEquals(TORNADOES, values(out, tag), tag);
        }
        // Counting the folder fails the test if datagen writes any tag beyond the five checked.
        try (var files = Files.list(out.resolve("data/minecraft/tags/entity_type"))) {
            assertEquals(5, files.count());
        }
    }

    private static List<String> values(Path out, String tag) throws Exception {
        // A missing tag file makes Files.readString throw, which fails the test.
        JsonArray values = new JsonParser().parse(Files.readString(out.resolve("data/minecraft/tags/entity_type/" + tag + ".json")))
                .getAsJsonObject().getAsJsonArray("values");
        List<String> ids = new ArrayList<>();
        values.forEach(v -> ids.add(v.getAsString()));
        return ids;
    }
}
