/*
 * Renders entities as nothing: the draw method is empty, each state is a fresh class_10017, and
 * after the superclass fills a state its field_58169 and field_58170 are set to null.
 */
package net.jaltevia.model_helper;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_1297;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

@Environment(EnvType.CLIENT)
public class NothingRender extends class_897 <class_1297, class_10017> {

    public NothingRender(class_5617.class_5618 renderManager) {super(renderManager);}

    /**
     * Empty body, so this renderer emits no vertices.
     */
    @Override
    public void method_3936(class_10017 nothing, class_4587 matrices, class_4597 vertexConsumers, int light) {}

    @Override
    public class_10017 method_55269() {
        return new class_10017();
    }

    @Override
    public void method_62354(class_1297 entity, class_10017 state, float tickProgress){
        super.method_62354(entity, state, tickProgress);
        // Runs after super so these two values, whatever super put there, are null by the time the
        // state is used.
        state.field_58169 = null;
        state.field_58170 = null;
    }
}
