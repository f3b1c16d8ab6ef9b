/*
 * A movement goal that walks a mob to a random nearby water block. It runs while it is day, the
 * global weather is not a downpour, and the mob is not already in water. canStart picks the target
 * and stores it, start hands it to navigation, and the goal continues until navigation goes idle.
 * The goal claims the movement control.
 */
package net.jaltevia.misc;

import java.util.EnumSet;

import net.minecraft.class_1314;
import net.minecraft.class_1352;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_5819;
import net.jaltevia.global.Global;

import org.jetbrains.annotations.Nullable;

// Sends the mob to nearby water during the day, unless there is a downpour.

public class DrownedModdedWanderAroundOnSurfaceGoal extends class_1352 {
    private final class_1314 mob;
    /**
     * The target coordinates are set in canStart and read in start, so they are valid only after
     * canStart has returned true.
     */
    private double x;
    private double y;
    private double z;
    private final double speed;
    private final class_1937 world;

    public DrownedModdedWanderAroundOnSurfaceGoal(class_1314 mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        this.world = mob.method_37908();
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        if (!this.world.method_8530() || Global.weather.isDownpour()) {
            return false;
        } else if (this.mob.method_5799()) {
            return false;
        } else {
            class_243 vec3d = this.getWanderTarget();
            if (vec3d == null) {
                return false;
            } else {
                this.x = vec3d.field_1352;
                this.y = vec3d.field_1351;
                this.z = vec3d.field_1350;
                return true;
            }
        }
    }

    @Override
    public boolean method_6266() {
        return !this.mob.method_5942().method_6357();
    }

    @Override
    public void method_6269() {
        this.mob.method_5942().method_6337(this.x, this.y, this.z, this.speed);
    }

    @Nullable
    private class_243 getWanderTarget() {
        class_5819 random = this.mob.method_59922();
        class_2338 blockPos = this.mob.method_24515();

        // Takes up to ten random samples. If none of them lands on a water block, there is no
        // target and the goal does not start this time.
        for(int i = 0; i < 10; ++i) {
            // Offsets are -10..9 on x and z and -5..2 on y. For example, draws of 15, 7 and 3 give
            // an offset of (+5, -5, -7).
            class_2338 candidate = blockPos.method_10069(random.method_43048(20) - 10, 2 - random.method_43048(8), random.method_43048(20) - 10);
            if (this.world.method_8320(candidate).method_27852(class_2246.field_10382)) {
                // The target is the bottom center of the water block.
                return class_243.method_24955(candidate);
            }
        }

        return null;
    }
}
