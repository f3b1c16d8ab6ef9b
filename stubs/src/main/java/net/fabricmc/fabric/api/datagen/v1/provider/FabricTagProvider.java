// Stand-in for Fabric API's FabricTagProvider: collects the values of each tag that configure adds.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1299;
import net.minecraft.class_6862;
import net.minecraft.class_7225;

public abstract class FabricTagProvider<T> {
    protected final FabricDataOutput output;
    protected final CompletableFuture<class_7225.class_7874> registriesFuture;
    private final Map<class_6862<T>, TagBuilder<T>> builders = new LinkedHashMap<>();

    protected FabricTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    // configure: adds the provider's tags
    protected abstract void method_10514(class_7225.class_7874 lookup);

    protected TagBuilder<T> valueLookupBuilder(class_6862<T> tag) {
        return builders.computeIfAbsent(tag, t -> new TagBuilder<>());
    }

    /**
     * Stand-in for the provider's run: waits for the registries, configures, and gives each tag
     * with its values in the order added.
     */
    public CompletableFuture<Map<class_6862<T>, List<T>>> run() {
        return registriesFuture.thenApply(lookup -> {
            builders.clear();
            method_10514(lookup);
            Map<class_6862<T>, List<T>> tags = new LinkedHashMap<>();
            builders.forEach((tag, builder) -> tags.put(tag, List.copyOf(builder.values)));
            return tags;
        });
    }

    /**
     * Stand-in for the provider's output step (the real one runs through a DataWriter): each tag becomes
     * data/<namespace>/tags/<registry>/<path>.json under the output folder, {"values": [ids in the order added]}.
     */
    public java.util.concurrent.CompletableFuture<?> write() {
        return run().thenAccept(tags -> tags.forEach((tag, values) -> {
            com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
            for (T value : values) ids.add(new com.google.gson.JsonPrimitive(String.valueOf(idOf(value))));
            com.google.gson.JsonObject json = new com.google.gson.JsonObject();
            json.add("values", ids);
            java.nio.file.Path file = output.getPath().resolve("data").resolve(tag.id().getNamespace()).resolve("tags")
                    .resolve(tag.registry().method_12832()).resolve(tag.id().method_12832() + ".json");
            try {
                java.nio.file.Files.createDirectories(file.getParent());
                java.nio.file.Files.writeString(file, new com.google.gson.GsonBuilder().setPrettyPrinting().create().toJson(json));
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }));
    }

    // the registry id of a value (entity types: the entity type registry)
    protected Object idOf(T value) {
        return value instanceof class_1299<?> type ? net.minecraft.class_7923.field_41177.method_10221(type) : value;
    }

    // stands in for Minecraft's tag builder that valueLookupBuilder gives
    public static final class TagBuilder<T> {
        private final List<T> values = new ArrayList<>();

        private TagBuilder() {
        }

        // add
        public TagBuilder<T> method_71554(T value) {
            values.add(value);
            return this;
        }
    }

    public abstract static class EntityTypeTagProvider extends FabricTagProvider<class_1299<?>> {
        public EntityTypeTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
            super(output, registriesFuture);
        }
    }
}
