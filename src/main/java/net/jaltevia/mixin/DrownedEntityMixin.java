/*
 * Replaces the class_1551 target rule, its method_7018 check and its movement step, and after
 * method_7208 swaps one entry in each of two goal lists. The new target goal's predicate calls the
 * overwritten method_7012. method_6091 starts a short pull sequence from its in-water branch and
 * runs it over the following calls, counted by pullOutOfWaterTime.
 */
package net.jaltevia.mixin;

import java.util.Iterator;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1400;
import net.minecraft.class_1551;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_4135;
import net.jaltevia.global.Global;
import net.jaltevia.help.Utils;
import net.jaltevia.misc.DrownedModdedWanderAroundOnSurfaceGoal;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_1551.class, priority = 800)
public abstract class DrownedEntityMixin extends class_1588 {

	@Shadow boolean field_7233;
	/**
	 * -1 means idle. Setting it to 0 starts a pull, and each later method_6091 call in the pull
	 * branch raises it by one until the reset.
	 */
	@Unique private byte pullOutOfWaterTime = -1;

	protected DrownedEntityMixin(class_1299<? extends class_1588> entityType, class_1937 world) { super(entityType, world); }

	/**
	* 
	* @reason Makes drowned more reluctant to attack players not in water
	*/
	@Overwrite
	public boolean method_7012(@Nullable class_1309 target) {
        // A null target is never accepted. Otherwise the target passes if the world's method_8530
        // is false, the target's method_5799 is true, or Global.weather reports a downpour.
        return target != null ? !this.method_37908().method_8530() || target.method_5799() || Global.weather.isDownpour() : false;
    }

	@Inject(method = "method_7208()V", at = @At("TAIL"))
	private void injectCustomGoalsMixin(CallbackInfo ci) {
		// Picks the fourth entry in field_6201's iteration order. If the list has fewer than four
		// entries, nothing is replaced. The removed entry becomes a
		// DrownedModdedWanderAroundOnSurfaceGoal at priority 1.
		Iterator<class_4135> iterator = this.field_6201.method_35115().iterator();
		class_4135 targetGoal = null;
		int goalIndex = 1;
		while (iterator.hasNext()) {
			class_4135 goal = iterator.next();
			if (goalIndex == 4){
				targetGoal = goal;
				break;
			}
			goalIndex++;
		}
		if (targetGoal != null) {
			this.field_6201.method_35115().remove(targetGoal);
			this.field_6201.method_6277(1, new DrownedModdedWanderAroundOnSurfaceGoal((class_1551)(Object)this, 1.0));
		}
		// Same scheme on field_6185: its second entry is replaced at priority 2 by a class_1400
		// for class_1657 whose predicate is method_7012.
		Iterator<class_4135> iterator2 = this.field_6185.method_35115().iterator();
		class_4135 targetGoal2 = null;
		int selectorIndex = 1;
		while (iterator2.hasNext()) {
			class_4135 goal = iterator2.next();
			if (selectorIndex == 2){
				targetGoal2 = goal;
				break;
			}
			selectorIndex++;
		}
		if (targetGoal2 != null) {
			this.field_6185.method_35115().remove(targetGoal2);
			this.field_6185.method_6277(2, new class_1400(this, class_1657.class, 10, false, false, (target, world) -> method_7012(target)));
		}
	}

	/**
	* 
	* @reason True when the flag is set or the block above the drowned is water.
	*/
	@Overwrite
	public boolean method_7018() {
		if (this.field_7233) {
			return true;
		} else {
			// Looks at the block directly above the entity's block position and compares it with
			// class_2246.field_10382.
			return this.method_37908().method_8320(this.method_24515().method_10084()).method_27852(class_2246.field_10382);
		}
	}

	@Override
	@Overwrite
	public void method_6091(class_243 movementInput) {
		if (pullOutOfWaterTime >= 0) {
			// Pull toward the target, or toward a point two blocks ahead above when there is none
			class_243 pos = method_5968() != null ? method_5968().method_19538() : Utils.convertBlockPosToVec(method_24515().method_10084().method_10079(method_5755(), 2));
			// The post-increment compares the old value. The pull therefore applies for values 0
			// through 15, 16 calls in all. The call that sees 16 resets to -1 and returns without
			// moving.
			if (pullOutOfWaterTime++ > 15) {
				pullOutOfWaterTime = -1;
				return;
			}
			float factor = 0.01f;
			// The direction from pos to the entity is normalized and scaled by -0.15, so it points
			// toward pos at 0.15. It replaces the horizontal velocity after the move, and Y is
			// fixed at 0.12.
			class_243 pullVelocity = method_19538().method_1020(pos).method_1029().method_1021(-0.15);
			method_5724(factor, movementInput);
			method_5784(class_1313.field_6308, method_18798());
			method_18800(pullVelocity.field_1352, 0.12, pullVelocity.field_1350);
			Utils.lookAtVec(this, pos, 80, 15);
			method_5942().method_6340();
		} else if (this.method_66247() && this.method_5799() && this.method_7018()) {
			float factor = 0.01f;
			method_5724(factor, movementInput);
			method_5784(class_1313.field_6308, this.method_18798());
			// In this branch the velocity is multiplied by 0.9 after each move.
			method_18799(this.method_18798().method_1021(0.9D));
			// Checked once every 20 ticks. A pull starts only when method_6109 is false, the block
			// two above passes method_26215, no pull is running, and the block ahead in the facing
			// direction fails Utils.canPassThrough.
			if (field_6012%20 == 0 && !this.method_6109() && this.method_37908().method_8320(this.method_24515().method_10086(2)).method_26215() && pullOutOfWaterTime < 0 && !Utils.canPassThrough(this.method_37908().method_8320(this.method_24515().method_10093(method_5755())).method_26204())) {
				pullOutOfWaterTime = 0;
				this.method_5783(class_3417.field_14876, 0.6F, 0.8F + this.field_5974.method_43057() / 3.0F);
			}
		} else {
			super.method_6091(movementInput);
		}
	}
}
