/*
 * Injects at the head of method_5959 on class_1639 and adds a GuardianSilverfishGoal at priority 4
 * to field_6201. The goal is built with this entity, 15 and 100, before the rest of the original
 * method runs.
 */
package net.jaltevia.mixin;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1639;
import net.minecraft.class_1937;
import net.jaltevia.entity.waddler.GuardianSilverfishGoal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1639.class)
public class WSEntityMixin extends class_1588 {
    /**
     * Forwards to super; extending class_1588 is what lets the injected code use the inherited
     * field_6201.
     */
    protected WSEntityMixin(class_1299<? extends class_1588> entityType, class_1937 world) { super(entityType, world); }

    @Inject(method = "method_5959()V", at = @At(value = "HEAD"))
    private void initGoalsMixin(CallbackInfo info) { field_6201.method_6277(4, new GuardianSilverfishGoal((class_1639)(Object) this, 15, (short)100)); }
}
