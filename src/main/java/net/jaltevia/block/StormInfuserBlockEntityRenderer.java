/*
 * Draws the infuser's item floating above the block's centre and spins it about one axis. The
 * angle is blended between the previous and current rotation values that the block entity
 * supplies. One random source and one render state are kept for the renderer's whole life. Each
 * frame refreshes that state from the current stack, moves and turns the matrix stack, and then
 * passes the state to the item drawing call.
 */
package net.jaltevia.block;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10428;
import net.minecraft.class_10442;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_5819;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;
import net.minecraft.class_916;
import net.jaltevia.block.entity.StormInfuserBlockEntity;

@Environment(EnvType.CLIENT)
public class StormInfuserBlockEntityRenderer implements class_827<StormInfuserBlockEntity> {

    private final class_5819 random = class_5819.method_43047();
    /**
     * Reused for every frame and never rebuilt, so the render method must overwrite its model,
     * count and seed fields before each draw.
     */
    private final class_10428 itemRenderState = new class_10428();
    private final class_10442 itemModelManager;

    public StormInfuserBlockEntityRenderer(class_5614.class_5615 ctx) {
		this.itemModelManager = ctx.method_65558();
    }

    @Override
    public void method_3569(StormInfuserBlockEntity infuser, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light, int overlay, class_243 cameraPos) {
        class_1799 stack = infuser.getStack();
		// The return comes before the push, so an empty stack leaves the matrix stack balanced.
		if (stack.method_7960()) return;

        // Paired with the pop at the end of the method, so the translate and rotate below do not
        // leak into whatever is drawn next.
        matrixStack.method_22903();

        this.itemModelManager.method_65598(this.itemRenderState.field_55310, stack, class_811.field_4318, infuser.method_10997(), null, 0);
        this.itemRenderState.field_55311 = class_10428.method_65580(stack.method_7947());
        this.itemRenderState.field_55312 = class_10428.method_65582(stack);
		matrixStack.method_46416(0.5F, 0.4F, 0.5F);
		// Blending by tickDelta keeps the spin smooth between ticks. For example, tickDelta 0.5
		// with a previous angle of 10 and a current angle of 20 gives 15 degrees.
		matrixStack.method_22907(class_7833.field_40716.rotationDegrees(class_3532.method_17821(tickDelta, infuser.getPreviousDisplayRotation(), infuser.getDisplayRotation())));


        class_916.method_67984(matrixStack, vertexConsumerProvider, light, this.itemRenderState, this.random);

        matrixStack.method_22909();
    }

    @Override
    public boolean method_3563() {
        return false;
    }
}
