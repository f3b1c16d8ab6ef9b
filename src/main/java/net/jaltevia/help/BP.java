package net.jaltevia.help;

import net.minecraft.class_2338;
import net.minecraft.class_243;

/**
 * Short BlockPos factories. Coordinates are floored, so negative fractions go down.
 */
public class BP {
    public static class_2338 of(double x, double y, double z) {
        return class_2338.method_49637(x, y, z);
    }

    public static class_2338 of(int x, int y, int z) {
        return new class_2338(x, y, z);
    }

    public static class_2338 of(class_243 vec) {
        return class_2338.method_49638(vec);
    }
}
