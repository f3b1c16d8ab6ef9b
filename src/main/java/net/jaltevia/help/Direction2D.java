package net.jaltevia.help;

import net.minecraft.class_2350;

/**
 * Up to two horizontal directions; the second may be null.
 */
public class Direction2D {
    private final class_2350 direction1;
    private final class_2350 direction2;

    public Direction2D(class_2350 direction1, class_2350 direction2) {
        this.direction1 = direction1;
        this.direction2 = direction2;
    }

    public class_2350 getDirection1() { return this.direction1; }

    public class_2350 getDirection2() { return this.direction2; }
}
