// Stand-in for Fabric API's BiomeSelectionContext: the biome a selector is asked about; the host provides it.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.class_1959;
import net.minecraft.class_5321;
import net.minecraft.class_6862;

public interface BiomeSelectionContext {
    class_5321<class_1959> getBiomeKey();

    class_1959 getBiome();

    boolean hasTag(class_6862<class_1959> tag);
}
