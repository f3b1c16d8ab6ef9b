/*
 * Draws the item held by a ventilated cell on the client, and draws nothing for an empty cell.
 * Each frame it refreshes one reused item render state from the stack, moves to a point near the
 * block center plus the entity's offset, and turns the item by an angle interpolated between the
 * entity's previous and current display rotation.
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
import net.jaltevia.block.entity.VentilatedCellBlockEntity;

@Environment(EnvType.CLIENT)
public class VentilatedCellBlockEntityRenderer implements class_827<VentilatedCellBlockEntity> {
    private final class_5819 random;
    /**
     * One render state is reused for every cell this renderer draws and is refilled from the stack
     * each frame.
     */
    private final class_10428 itemRenderState = new class_10428();
    private final class_10442 itemModelManager;

    public VentilatedCellBlockEntityRenderer(class_5614.class_5615 ctx) {
        this.random = class_5819.method_43047();
        this.itemModelManager = ctx.method_65558();
    }

    @Override
    public void method_3569(VentilatedCellBlockEntity cell, float tickDelta, class_4587 matrixStack,
                       class_4597 vertexConsumerProvider, int light, int overlay, class_243 cameraPos) {
        class_1799 stack = cell.getStack();
        if (stack.method_7960()) {
            return;
        }
        // Every transform below is undone by the matching pop at the end, so the offset and
        // rotation do not leak to later draws.
        matrixStack.method_22903();
        this.itemModelManager.method_65598(this.itemRenderState.field_55310, stack, class_811.field_4318, cell.method_10997(), null, 0);
        this.itemRenderState.field_55311 = class_10428.method_65580(stack.method_7947());
        this.itemRenderState.field_55312 = class_10428.method_65582(stack);
        class_243 offset = cell.getItemPositionOffset();
        // The base point is the horizontal center of the block at 0.4 of its height; the entity's
        // offset is added on top.
        matrixStack.method_46416(0.5f, 0.4f, 0.5f);
        matrixStack.method_22904(offset.field_1352, offset.field_1351, offset.field_1350);
        // With tickDelta 0.25, a previous rotation of 10 and a current one of 30, the item is
        // drawn turned 15 degrees.
        matrixStack.method_22907(class_7833.field_40716.rotationDegrees(class_3532.method_17821(tickDelta, cell.getPreviousDisplayRotation(), cell.getDisplayRotation())));
        class_916.method_67984(matrixStack, vertexConsumerProvider, light, this.itemRenderState, this.random);
        matrixStack.method_22909();
    }

    @Override
    public boolean method_3563() {
        return false;
    }
}
