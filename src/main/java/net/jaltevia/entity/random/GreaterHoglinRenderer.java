/*
 * Draws GreaterHoglinEntity on the client with one fixed texture, a model baked from the
 * GREATER_HOGLIN layer, and a 1.5 shadow radius. method_62355 copies canConvert and the attack
 * cooldown from the entity into GreaterHoglinRenderState. The scaling, sway and method_25450 calls
 * then read only that state.
 */
package net.jaltevia.entity.random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_927;
import net.jaltevia.registry.WCClientEntities;

@Environment(EnvType.CLIENT)
public class GreaterHoglinRenderer extends class_927<GreaterHoglinEntity, GreaterHoglinRenderState, GreaterHoglinModel> {

    private static final class_2960 TEXTURE = class_2960.method_60655("jaltevia", "textures/entity/random/greater_hoglin.png");

    public GreaterHoglinRenderer(class_5617.class_5618 context) {
        super(context, new GreaterHoglinModel(context.method_32167(WCClientEntities.GREATER_HOGLIN)), 1.5f);
    }

    @Override
    protected void method_4042(GreaterHoglinRenderState state, class_4587 matrices) {
        float scale = 1.3f;
        // The negative X and Z values mirror the model around its vertical axis while scaling it
        // up 1.3 times.
        matrices.method_22905(-scale,scale,-scale);
    }

    @Override
    protected void method_4058(GreaterHoglinRenderState state, class_4587 matrices, float bodyYaw, float scale) {
        super.method_4058(state, matrices, bodyYaw, scale);
        // A field_53451 value below 0.01 counts as standing still, so the mob does not sway.
        if (state.field_53451 < 0.01) {
            return;
        }
        // Sways the body from side to side while walking
        float phase = state.field_53450 + 6.0F;
        // Triangle wave with a 13-unit period, ranging from -1 to 1. The +6 shifts the phase: at
        // 0, phase is 6, so wave is (0.5 - 3.25) / 3.25, about -0.85, a tilt of about -3.8 degrees.
        // The peak tilt is 4.5 degrees.
        float wave = (Math.abs(phase % 13.0F - 6.5F) - 3.25F) / 3.25F;
        matrices.method_22907(class_7833.field_40718.rotationDegrees(4.5F * wave));
    }

    @Override
    protected boolean method_25450(GreaterHoglinRenderState state) {
        // canConvert being true turns this on even when the parent returns false.
        return super.method_25450(state) || state.canConvert;
    }

    @Override
    public class_2960 method_3885(GreaterHoglinRenderState state) {
        return TEXTURE;
    }

    @Override
    public GreaterHoglinRenderState method_55269() {
        return new GreaterHoglinRenderState();
    }

    @Override
    public void method_62355(GreaterHoglinEntity livingEntity, GreaterHoglinRenderState livingEntityRenderState, float tickDelta) {
        super.method_62355(livingEntity, livingEntityRenderState, tickDelta);
        // These are copied here because the later rendering calls see only the state, not the
        // entity.
        livingEntityRenderState.canConvert = livingEntity.canConvert();
        livingEntityRenderState.movementCooldownTicks = livingEntity.method_24657();
    }
}
