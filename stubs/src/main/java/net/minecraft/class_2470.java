// Stand-in for Minecraft 1.21.8's BlockRotation (class_2470): plain host state for the mod's code.
package net.minecraft;

public enum class_2470 {
    // NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90
    field_11467, field_11463, field_11464, field_11465;
    public class_2350 method_10503(class_2350 arg0) { // rotate
        if (arg0.method_10166() == class_2350.class_2351.field_11052) return arg0;
        return switch (this) {
            case field_11467 -> arg0;
            case field_11463 -> arg0.method_10170();
            case field_11464 -> arg0.method_10153();
            case field_11465 -> arg0.method_10160();
        };
    }
}
