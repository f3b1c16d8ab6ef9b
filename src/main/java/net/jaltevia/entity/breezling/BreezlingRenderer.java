/*
 * Draws the mob as a base model scaled to 0.8 plus a feature layer that renders the model's wind
 * body twice, spinning it and scrolling its texture. method_62355 copies the entity's interpolated
 * wind body scale, id and submerged flag into the render state, and the feature layer reads them
 * from there. The constructor hides the wind body on the base model so only the feature layer
 * shows it.
 */
package net.jaltevia.entity.breezling;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_927;
import net.jaltevia.registry.WCClientEntities;

import org.joml.Quaternionf;

@Environment(EnvType.CLIENT)
public class BreezlingRenderer extends class_927<BreezlingEntity, BreezlingRenderState, BreezlingModel> {
    private static final class_2960 TEXTURE = class_2960.method_60655("jaltevia", "textures/entity/breezling/breezling.png");

    public BreezlingRenderer(class_5617.class_5618 context) {
        super(context, new BreezlingModel(context.method_32167(WCClientEntities.BREEZLING)), 0.0f);
        // Hides the wind body on the base model; the feature layer draws its own copy with extra
        // transforms.
        this.method_4038().getWindBody().field_3665 = false;
        this.method_4046(
                new BreezlingWindFeatureRenderer(context, this)
        );
    }

    @Override
    public class_2960 method_3885(BreezlingRenderState state) {
        return TEXTURE;
    }

    @Override
    public BreezlingRenderState method_55269() {
        return new BreezlingRenderState();
    }

    // scale down the base model
    @Override
    protected void method_4042(BreezlingRenderState state, class_4587 matrices) {
        float scale = 0.8f;
        matrices.method_22905(scale, scale, scale);
    }

    @Override
    public void method_62355(BreezlingEntity entity, BreezlingRenderState renderState, float tickDelta) {
        // Superclass state first, then the fields the feature layer needs; windBodyScale is 0
        // while submerged.
        super.method_62355(entity, renderState, tickDelta);
        //noinspection ConstantConditions
        renderState.windBodyScale = entity.getWindBodyScale(tickDelta);
        renderState.id = entity.method_5628();
        renderState.submerged = entity.method_5869();
    }

    @Override
    protected float method_55832(BreezlingRenderState livingEntityRenderState) {
        return 0.3f;
    }

    @Environment(EnvType.CLIENT)
    public class BreezlingWindFeatureRenderer extends class_3887<BreezlingRenderState, BreezlingModel> {
        private static final class_2960 TEXTURE = class_2960.method_60655("jaltevia", "textures/entity/breezling/breezling.png");
        private final BreezlingModel model;

        public BreezlingWindFeatureRenderer(class_5617.class_5618 entityRendererContext, class_3883<BreezlingRenderState, BreezlingModel> featureContext) {
            super(featureContext);
            this.model = new BreezlingModel(entityRendererContext.method_32167(WCClientEntities.BREEZLING));
        }

        @Override
        public void method_4199(class_4587 matrixStack, class_4597 vertexConsumerProvider, int light, BreezlingRenderState renderState, float limbAngle, float limbDistance) {
            // Push here and pop at the end keep all these transforms out of later layers.
            matrixStack.method_22903();
            boolean paused = class_310.method_1551().method_1493();
            // Lifts the wind body by 1.25, shrinks it to 0.9, then applies the charge pulse of up
            // to 1.5.
            matrixStack.method_22904(0, 1.25, 0);
            matrixStack.method_22905(0.9f, 0.9f, 0.9f);
            float chargeScale = renderState.windBodyScale;
            matrixStack.method_22905(chargeScale, chargeScale, chargeScale);
            // Uses wall-clock time; adding the entity id offsets the phase so mobs do not spin in
            // step. Example: remainder 2500 gives half of 6π, i.e. 3π.
            long time = renderState.id + System.currentTimeMillis();
            float rotationRadians = (time % 5000L) / 5000.0f * 18.849556f; // three full turns every 5 seconds
            // While the game is paused the rotation is skipped, so the body shows unrotated.
            if (!paused) {
                matrixStack.method_22907(new Quaternionf().rotateY(rotationRadians)); // Rotate about the Y-axis
            }
            class_4588 vertexConsumer = vertexConsumerProvider.getBuffer(
                    class_1921.method_55251(TEXTURE, this.getXOffset(renderState.field_53328) % 1.0f, 0)
            );
            model.getWindBody().method_22698(matrixStack, vertexConsumer, light, class_4608.field_21444);
            // The second copy is turned 90 degrees about X and spun the other way, reusing the
            // same buffer and light.
            matrixStack.method_22907(new Quaternionf().rotateX((float) Math.toRadians(90)));
            if (!paused) {
                matrixStack.method_22907(new Quaternionf().rotateY(-rotationRadians)); // Rotate about the Y-axis
            }
            model.getWindBody().method_22698(matrixStack, vertexConsumer, light, class_4608.field_21444);
            matrixStack.method_22909();
        }

        private float getXOffset(float age) {
            return age * 0.03f;
        }
    }
}
