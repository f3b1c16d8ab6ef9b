/*
 * Draws a debris entity on the client as a single rotated block. method_62354 copies the entity's
 * id, spin flags, block state and tick-interpolated angles into a reused DebrisEntityRenderState
 * and resets its quaternion to identity. method_3936 then builds the rotation in that quaternion,
 * from pitch, yaw and roll for ordinary debris or from fake pitch and yaw for worms and worm
 * segments. It applies the rotation to a pushed matrix, shifts the block by half a unit on X and
 * Z, renders the block model and pops the matrix.
 */
package net.jaltevia.storm.debris;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import org.joml.Quaternionf;

@Environment(EnvType.CLIENT)
public class DebrisRenderer extends class_897<DebrisEntity, DebrisEntityRenderState> {
    /**
     * Cached once in the constructor and used for the block renderer, while the buffer source is
     * fetched again on every draw.
     */
    private final class_310 client;

    public DebrisRenderer(class_5617.class_5618 context) {
        super(context);
        this.client = class_310.method_1551();
    }

    @Override
    public void method_3936(DebrisEntityRenderState renderState, class_4587 matrices, class_4597 vertexConsumers, int light) {
        super.method_3936(renderState, matrices, vertexConsumers, light);
        class_2680 block = renderState.blockState;
        // A null block state draws nothing, and the push and pop both sit inside this branch so
        // the matrix stack stays balanced.
        if (block != null) {
            matrices.method_22903();

            // Yaw is always negated, and negativeSpin flips only pitch and roll; for example,
            // pitch 30 with negativeSpin set is applied as -30 degrees.
            if (!renderState.worm) {
                //rotate the debris block
                renderState.rotationProfile.rotateXYZ((float) Math.toRadians(renderState.pitch * (renderState.negativeSpin ? -1 : 1)),
                        (float) Math.toRadians(-renderState.yaw),
                        (float) Math.toRadians(renderState.roll * (renderState.negativeSpin ? -1 : 1)));
            }else{
                // Worm rotation has no roll component, and negativeSpin flips both fake angles
                // here.
                renderState.rotationProfile.rotateXYZ((float) Math.toRadians(renderState.fakePitch * (renderState.negativeSpin ? -1 : 1)),
                        (float) Math.toRadians(renderState.fakeYaw * (renderState.negativeSpin ? -1 : 1)), 0.0F);
            }
            // rotateXYZ multiplies into the existing quaternion, so this depends on method_62354
            // resetting it to identity; otherwise rotation would keep adding up across frames.
            matrices.method_22907(renderState.rotationProfile);

            //center block on it's rotation point
            matrices.method_22904(-0.5, 0, -0.5);

            //acquire VertexConsumer
            class_4597.class_4598 bufferSource = class_310.method_1551().method_22940().method_23000();

            //render the block, at full brightness if it emits light
            client.method_1541().method_3353(block, matrices, bufferSource,
                    block.method_26213() > 0 ? 15728880 : light,
                    class_4608.field_21444);
            matrices.method_22909();
        }
    }

    @Override
    public DebrisEntityRenderState method_55269() {
        return new DebrisEntityRenderState();
    }

    @Override
    public void method_62354(DebrisEntity debrisBlockEntity, DebrisEntityRenderState debrisBlockEntityRenderState, float tickDelta) {
        debrisBlockEntityRenderState.id = debrisBlockEntity.method_5628();
        debrisBlockEntityRenderState.negativeSpin = debrisBlockEntity.method_5624();
        debrisBlockEntityRenderState.shouldSpin = debrisBlockEntity.shouldSpin();
        debrisBlockEntityRenderState.blockState = debrisBlockEntity.getBlockState();
        debrisBlockEntityRenderState.yaw = debrisBlockEntity.method_61415(tickDelta);
        debrisBlockEntityRenderState.pitch = debrisBlockEntity.method_61414(tickDelta);
        debrisBlockEntityRenderState.roll = debrisBlockEntity.getLerpedRoll(tickDelta);
        debrisBlockEntityRenderState.worm = debrisBlockEntity.isWorm() || debrisBlockEntity.isSegmentOfWorm();
        // Fake angles are refreshed only for worms, and the draw step reads them only on the worm
        // path, so stale values are never used.
        if (debrisBlockEntityRenderState.worm) {
            debrisBlockEntityRenderState.fakePitch = debrisBlockEntity.getLerpedFakePitch(tickDelta);
            debrisBlockEntityRenderState.fakeYaw = debrisBlockEntity.getLerpedFakeYaw(tickDelta);
        }

        // The quaternion is created on first use and afterwards reset to identity (0,0,0,1)
        // instead of being reallocated.
        if (debrisBlockEntityRenderState.rotationProfile == null) {
            debrisBlockEntityRenderState.rotationProfile = new Quaternionf();
        } else {
            debrisBlockEntityRenderState.rotationProfile.set(0, 0, 0, 1);
        }

    }
}
