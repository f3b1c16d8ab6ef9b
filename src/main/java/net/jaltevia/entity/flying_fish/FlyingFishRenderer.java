/*
 * Draws the flying fish with FlyingFishModel, one fixed texture and a plain render state, since
 * the model reads nothing beyond the shared fields.
 */
package net.jaltevia.entity.flying_fish;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10042;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;
import net.jaltevia.registry.WCClientEntities;

@Environment(EnvType.CLIENT)
public class FlyingFishRenderer extends class_927<FlyingFishEntity, class_10042, FlyingFishModel> {
    private static final class_2960 TEXTURE = class_2960.method_60655("jaltevia", "textures/entity/flying_fish/flying_fish.png");

    public FlyingFishRenderer(class_5617.class_5618 context) {
        // The model is built from the part tree baked for the FLYING_FISH layer. The last
        // argument, 0.3, is the shadow radius.
        super(context, new FlyingFishModel(context.method_32167(WCClientEntities.FLYING_FISH)), 0.3f);
    }

    @Override
    public class_2960 method_3885(class_10042 state) {
        return TEXTURE;
    }

    @Override
    public class_10042 method_55269() {
        return new class_10042();
    }
}
