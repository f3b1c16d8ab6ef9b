// Stand-in for Fabric API's FabricDataGenHelper: runs the "fabric-datagen" entrypoints with a generator, then the providers they added.
package net.fabricmc.fabric.impl.datagen;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_5455;
import net.minecraft.class_7225;

public final class FabricDataGenHelper {
    private FabricDataGenHelper() {
    }

    /** Each entrypoint class (by name, through this class's loader) configures a generator writing under out; then every provider runs. */
    public static void run(String modId, Path out, List<String> entrypoints) throws ReflectiveOperationException {
        FabricDataGenerator generator = new FabricDataGenerator(new FabricDataOutput(modId, out), CompletableFuture.<class_7225.class_7874>completedFuture(class_5455.HOST));
        for (String name : entrypoints) {
            DataGeneratorEntrypoint entrypoint = (DataGeneratorEntrypoint) Class.forName(name, true, FabricDataGenHelper.class.getClassLoader()).getConstructor().newInstance();
            entrypoint.onInitializeDataGenerator(generator);
        }
        for (Object provider : generator.getProviders()) {
            if (provider instanceof FabricTagProvider<?> tags) {
                tags.write().join();
            }
        }
    }
}
