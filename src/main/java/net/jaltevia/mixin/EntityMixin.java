/*
 * Hooks two class_1297 methods for specific entity kinds. Status bytes 77 to 80 received by a
 * class_1542 toggle its wind and turbine flags through ItemEntityWindStateAccess. These are the
 * bytes ItemEntityMixin broadcasts. For DebrisEntity, method_17835 is answered by its own
 * collision pass with an empty extra-shape list and step-up attempts, built on three invokers into
 * static class_1297 helpers.
 */
package net.jaltevia.mixin;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.jaltevia.misc.ItemEntityWindStateAccess;
import net.jaltevia.storm.debris.DebrisEntity;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_1297.class, priority = 1200)
public abstract class EntityMixin {

    @Inject(method = "method_5711(B)V", at = @At("HEAD"))
    public void handleStatus(byte status, CallbackInfo info) {
        class_1297 ent = (class_1297) (Object) this;
        if (ent instanceof class_1542 item) {
            // The lower byte of each pair clears a flag and the higher one sets it: 77/78 for
            // wind, 79/80 for turbine. Other statuses leave the item untouched.
            if (status == 77 || status == 78) {
                ((ItemEntityWindStateAccess) item).setWindAffected(status == 78);
            } else if (status == 79 || status == 80) {
                ((ItemEntityWindStateAccess) item).setTurbineAffected(status == 80);
            }
        }
    }

    @Inject(method = "method_17835(Lnet/minecraft/class_243;)Lnet/minecraft/class_243;", at = @At("HEAD"), cancellable = true)
	private void adjustMovementForCollisions(class_243 movement, CallbackInfoReturnable<class_243> info) {
        class_1297 ent = (class_1297) (Object) this;
        if (ent instanceof DebrisEntity) {
            class_238 box = ent.method_5829();
            // This empty list is the extra collision input passed to every helper below.
            List<class_265> list = List.of();
            // A zero-length movement is returned unchanged, with no collision query.
            class_243 adjusted = movement.method_1027() == 0.0 ? movement : class_1297.method_20736(ent, movement, box, ent.method_37908(), list);
            boolean collidedX = movement.field_1352 != adjusted.field_1352;
            boolean collidedY = movement.field_1351 != adjusted.field_1351;
            boolean collidedZ = movement.field_1350 != adjusted.field_1350;
            boolean landing = collidedY && movement.field_1351 < 0.0;
            // Step-up is tried only when method_49476 is positive, the entity is landing or
            // method_24828 is true, and a horizontal axis was blocked.
            if (ent.method_49476() > 0.0F && (landing || ent.method_24828()) && (collidedX || collidedZ)) {
                // When landing, box2 is the box already moved by the allowed vertical movement.
                // box3 stretches it by the horizontal movement and up by the step height.
                class_238 box2 = landing ? box.method_989(0.0, adjusted.field_1351, 0.0) : box;
                class_238 box3 = box2.method_1012(movement.field_1352, ent.method_49476(), movement.field_1350);
                if (!landing) {
                    // When not landing, box3 is also stretched slightly downward.
                    box3 = box3.method_1012(0.0, -9.999999747378752E-6, 0.0);
                }

                List<class_265> list2 = invokeFindCollisionsForMovement(ent, ent.method_37908(), list, box3);
                float f = (float)adjusted.field_1351;
                float[] fs = invokeCollectStepHeights(box2, list2, ent.method_49476(), f);

                for (float g : fs) {
                    class_243 stepped = invokeAdjustMovementForCollisions(new class_243(movement.field_1352, (double)g, movement.field_1350), box2, list2);
                    // The first candidate height whose result has a larger method_37268 than the
                    // plain result wins. h re-expresses it against the original box. For example,
                    // when landing with adjusted Y of -0.5, box2 sits 0.5 lower, h is 0.5 and the
                    // returned Y is lowered by 0.5.
                    if (stepped.method_37268() > adjusted.method_37268()) {
                        double h = box.field_1322 - box2.field_1322;
                        info.setReturnValue(stepped.method_1031(0.0, -h, 0.0));
                        return;
                    }
                }
            }

            // Debris that does not step keeps the plain adjusted movement. Non-debris entities
            // fall through to the normal method.
            info.setReturnValue(adjusted);
        }
    }
    
    @Invoker("method_59921")
    static float[] invokeCollectStepHeights(class_238 collisionBox, List<class_265> collisions, float f, float stepHeight) {
        // The body never runs; the invoker supplies the call.
        throw new AssertionError();
    }

    @Invoker("method_59920")
    static List<class_265> invokeFindCollisionsForMovement(@Nullable class_1297 entity, class_1937 world, List<class_265> regularCollisions, class_238 movingEntityBoundingBox) {
        throw new AssertionError();
    }

    @Invoker("method_20737")
    static class_243 invokeAdjustMovementForCollisions(class_243 movement, class_238 entityBoundingBox, List<class_265> collisions) {
        throw new AssertionError();
    }
}
