/*
 * Gives two block-entity types a renderer factory. Reading the WCBlocks fields here loads that
 * class, which registers its types before the renderers bind.
 */
package net.jaltevia.registry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5616;
import net.jaltevia.block.StormInfuserBlockEntityRenderer;
import net.jaltevia.block.VentilatedCellBlockEntityRenderer;

/**
 * Binds the client renderers to the block-entity types from WCBlocks.
 */
@Environment(EnvType.CLIENT)
public class WCClientBlocks {
    public static void init() {
        class_5616.method_32144(WCBlocks.STORM_INFUSER_BLOCK_ENTITY, StormInfuserBlockEntityRenderer::new);
        class_5616.method_32144(WCBlocks.VENTILATED_CELL_BLOCK_ENTITY, VentilatedCellBlockEntityRenderer::new);
    }
}
