// Stand-in for Minecraft 1.21.8's Structure (class_3195): plain host state for the mod's code.
package net.minecraft;

import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import com.mojang.serialization.MapCodec;

public abstract class class_3195 {
    protected final class_3195.class_7302 config;

    protected class_3195(class_3195.class_7302 config) { this.config = config; }

    // createCodec: the stand-in's config has no fields, so the codec writes nothing
    public static <S extends class_3195> MapCodec<S> method_42699(Function<class_3195.class_7302, S> factory) {
        return new MapCodec<>() {
            @Override
            public void encode(S value, Map<String, Object> map) { }

            @Override
            public S decode(Map<String, Object> map) { return factory.apply(new class_3195.class_7302()); }
        };
    }

    protected abstract Optional<class_3195.class_7150> method_38676(class_3195.class_7149 context); // getStructurePosition

    public abstract class_7151<?> method_41618(); // getType

    // not the game's name: what the host (net.minecraft.server.HostStructures) calls for getStructurePosition
    public Optional<class_3195.class_7150> getStructurePositionForHost(class_3195.class_7149 context) { return this.method_38676(context); }

    // Config (biomes, spawn overrides, step, terrain adaptation in the game)
    public record class_7302() { }

    // Context; only the components the mod reads: random (a ChunkRandom in the game) and chunkPos
    public record class_7149(class_5819 comp_566, class_1923 comp_568) { }

    // StructurePosition
    public static class class_7150 {
        private final class_2338 position;
        private final Consumer<class_6626> generator;

        public class_7150(class_2338 position, Consumer<class_6626> generator) {
            this.position = position;
            this.generator = generator;
        }

        // not the game's names: what the host reads
        public class_2338 position() { return this.position; }
        public void generate(class_6626 collector) { this.generator.accept(collector); }
    }
}
