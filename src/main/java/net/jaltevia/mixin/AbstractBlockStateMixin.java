/*
 * Changes two answers given by a block state. A closed adjustable canopy always blocks movement,
 * and a gale-affected block reports random ticks while a gale is active. Both hooks run at return
 * and can only change the result to true.
 */
package net.jaltevia.mixin;

import net.minecraft.class_4970;
import net.jaltevia.block.AdjustableCanopyBlock;
import net.jaltevia.misc.GaleAffected;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4970.class_4971.class)
public class AbstractBlockStateMixin {

    @Inject(method = "method_51366()Z", at = @At(value = "RETURN"), cancellable = true)
    public void blocksMovementMixin(CallbackInfoReturnable<Boolean> info) {
        // The cast goes through Object because the mixin class is not declared as the target type.
        class_4970.class_4971 state = (class_4970.class_4971) (Object) this;
        if (state.method_26204() instanceof AdjustableCanopyBlock && !state.method_11654(AdjustableCanopyBlock.OPEN)) {
            info.setReturnValue(true);
        }
    }

    @Inject(method = "method_26229()Z", at = @At(value = "RETURN"), cancellable = true)
    protected void hasRandomTicksMixin(CallbackInfoReturnable<Boolean> info) {
        class_4970.class_4971 state = (class_4970.class_4971) (Object) this;
        // Matches the block-level hook, so queries on the state agree with the block.
        if (GaleAffected.shouldRandomTickForGale(state)) {
            info.setReturnValue(true);
        }
    }
}
