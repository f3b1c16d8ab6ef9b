package net.jaltevia.entity.random.goal;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_2338;
import net.jaltevia.entity.random.GreaterHoglinEntity;

/**
 * Idle wandering that keeps the greater hoglin inside its territory: spots outside it are never
 * picked, and a hoglin found outside walks back toward the territory first.
 */
public class GreaterHoglinWanderAroundTerritoryGoal extends class_1352 {
    private final GreaterHoglinEntity mob;
    private final double speed;
    private class_2338 goalPos = null;

    public GreaterHoglinWanderAroundTerritoryGoal(GreaterHoglinEntity entity, double speed) {
        this.mob = entity;
        this.speed = speed;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        // Only without a target, and one roll in 120 per check.
        if (this.mob.method_5968() != null || this.mob.method_59922().method_43048(method_38848(120)) != 0) {
            return false;
        }
        this.goalPos = this.findGoalPos();
        return this.goalPos != null;
    }

    private class_2338 findGoalPos() {
        // Outside the territory: head back to a spot up to 4 blocks around its centre.
        if (this.mob.tooFarFromTerritory(this.mob.method_24515())) {
            return this.mob.getTerritoryPos().method_10069(this.mob.method_59922().method_43048(9) - 4, 0, this.mob.method_59922().method_43048(9) - 4);
        }
        // Inside (or without a territory): a random spot up to 10 blocks away, never past the
        // territory's edge. Ten tries, then it waits for the next start.
        for (int i = 0; i < 10; i++) {
            class_2338 pos = this.mob.method_24515().method_10069(
                    this.mob.method_59922().method_43048(21) - 10,
                    this.mob.method_59922().method_43048(7) - 3,
                    this.mob.method_59922().method_43048(21) - 10);
            if (!this.mob.tooFarFromTerritory(pos)) {
                return pos;
            }
        }
        return null;
    }

    @Override
    public void method_6269() {
        this.mob.method_5942().method_6337(this.goalPos.method_10263() + 0.5, this.goalPos.method_10264(), this.goalPos.method_10260() + 0.5, this.speed);
    }

    @Override
    public boolean method_6266() {
        // A target ends the walk at once.
        return this.goalPos != null && this.mob.method_5968() == null && !this.mob.method_5942().method_6357();
    }

    @Override
    public void method_6270() {
        this.mob.method_5942().method_6340();
        this.goalPos = null;
    }
}
