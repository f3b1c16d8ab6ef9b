// Stand-in for Fabric API's FabricDataGenerator: packs that collect the mod's data providers.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_7225;

public final class FabricDataGenerator {
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;
    private final List<Object> providers = new ArrayList<>();

    public FabricDataGenerator(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    /**
     * All packs here share the generator's one output folder and provider list; Fabric also has
     * createBuiltinResourcePack, which this stub lacks.
     */
    public Pack createPack() {
        return new Pack();
    }

    // stand-in: every provider added to any pack, in order
    public List<Object> getProviders() {
        return List.copyOf(providers);
    }

    public final class Pack {
        private Pack() {
        }

        public <T> T addProvider(RegistryDependentFactory<T> factory) {
            T provider = factory.create(output, registriesFuture);
            providers.add(provider);
            return provider;
        }

        @FunctionalInterface
        public interface RegistryDependentFactory<T> {
            T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture);
        }
    }
}
