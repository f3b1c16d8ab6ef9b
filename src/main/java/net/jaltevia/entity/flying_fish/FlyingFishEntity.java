package net.jaltevia.entity.flying_fish;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1361;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_5134;

/**
 * A hostile fish that comes with heavy rain: it leaps at its target from the water or the ground
 * and bites on contact; without a target it flops about on land and drifts around in water.
 */
public class FlyingFishEntity extends class_1588 {
    private int leapCooldown = 0;

    public FlyingFishEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    protected void method_5959() {
        field_6201.method_6277(5, new class_1361(this, class_1657.class, 8.0F));
        field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908().field_9236) {
            return;
        }
        if (leapCooldown > 0) {
            leapCooldown--;
        }
        boolean canPushOff = method_24828() || method_5799();
        class_1309 target = method_5968();
        if (target != null) {
            // Bites whatever it touches; tryAttack does the rest.
            if (method_5858(target) < 1.5) {
                method_6121((class_3218) method_37908(), target);
            }
            if (canPushOff && leapCooldown <= 0) {
                leapAt(target);
            }
        } else if (canPushOff && leapCooldown <= 0) {
            if (method_5799()) {
                swim();
            } else {
                flop();
            }
        }
    }

    /**
     * The flight: a jump toward the target's eyes, its reach set by the flying speed attribute
     * (0.17 gives 0.68 blocks a tick sideways).
     */
    private void leapAt(class_1309 target) {
        class_243 toTarget = target.method_33571().method_1020(method_19538());
        double horizontal = Math.sqrt(toTarget.field_1352 * toTarget.field_1352 + toTarget.field_1350 * toTarget.field_1350);
        if (horizontal < 1.0E-4) {
            return;
        }
        double speed = method_45325(class_5134.field_23720) * 4;
        method_18800(toTarget.field_1352 / horizontal * speed, 0.45 + Math.clamp(toTarget.field_1351 * 0.1, 0.0, 0.3), toTarget.field_1350 / horizontal * speed);
        method_36456((float) (Math.toDegrees(Math.atan2(toTarget.field_1350, toTarget.field_1352)) - 90));
        leapCooldown = 20 + field_5974.method_43048(20);
    }

    // Out of water without a target: small hops in random directions.
    private void flop() {
        method_18800((field_5974.method_43057() * 2 - 1) * 0.1, 0.3, (field_5974.method_43057() * 2 - 1) * 0.1);
        leapCooldown = 10 + field_5974.method_43048(20);
    }

    // In water without a target: a gentle push in a random direction.
    private void swim() {
        method_18800((field_5974.method_43057() * 2 - 1) * 0.2, (field_5974.method_43057() * 2 - 1) * 0.05, (field_5974.method_43057() * 2 - 1) * 0.2);
        leapCooldown = 20 + field_5974.method_43048(40);
    }
}
