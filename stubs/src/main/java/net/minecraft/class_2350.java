// Stand-in for Minecraft 1.21.8's Direction (class_2350): plain host state for the mod's code.
package net.minecraft;

public enum class_2350 {
    // DOWN, UP, NORTH, SOUTH, WEST, EAST
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    private final class_2382 vector;

    class_2350(int x, int y, int z) { this.vector = new class_2382(x, y, z); }

    public static class_2350 method_10147(float arg0, float arg1, float arg2) { // getFacing
        class_2350 best = field_11043;
        float max = Float.MIN_VALUE;
        for (class_2350 d : values()) {
            float dot = arg0 * d.vector.method_10263() + arg1 * d.vector.method_10264() + arg2 * d.vector.method_10260();
            if (dot > max) { max = dot; best = d; }
        }
        return best;
    }
    public class_2350 method_10153() { // getOpposite
        return switch (this) {
            case field_11033 -> field_11036; case field_11036 -> field_11033;
            case field_11043 -> field_11035; case field_11035 -> field_11043;
            case field_11039 -> field_11034; case field_11034 -> field_11039;
        };
    }
    public class_2350 method_10160() { // rotateYCounterclockwise
        return switch (this) {
            case field_11043 -> field_11039; case field_11039 -> field_11035;
            case field_11035 -> field_11034; case field_11034 -> field_11043;
            default -> throw new IllegalStateException("Unable to get CCW facing of " + this);
        };
    }
    public class_2350.class_2351 method_10166() { // getAxis
        return this.vector.method_10263() != 0 ? class_2351.field_11048 : this.vector.method_10264() != 0 ? class_2351.field_11052 : class_2351.field_11051;
    }
    public class_2350 method_10170() { // rotateYClockwise
        return switch (this) {
            case field_11043 -> field_11034; case field_11034 -> field_11035;
            case field_11035 -> field_11039; case field_11039 -> field_11043;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }
    public class_2382 method_62675() { return this.vector; } // getVector

    public static enum class_2351 {
        // X, Y, Z
        field_11048, field_11052, field_11051;
    }
}
