/*
 * Fabric data generation entry point: it creates a single pack and adds only the entity-type tag
 * provider from WCEntities, so a datagen run writes just those tags.
 */
package net.jaltevia;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.jaltevia.registry.WCEntities;

/**
 * Datagen entry point: one pack holding the entity-type tags.
 */
public class WeatherClassicDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator generator) {
        FabricDataGenerator.Pack pack = generator.createPack();
        pack.addProvider(WCEntities.WeatherClassicEntityTypeTagsProvider::new);
    }
}
