// Stand-in for Minecraft 1.21.8's Properties (class_2741): plain host state for the mod's code.
package net.minecraft;

public class class_2741 {
    public static final class_2746 field_12484 = class_2746.method_11825("powered"); // POWERED
    public static final class_2746 field_12501 = class_2746.method_11825("inverted"); // INVERTED
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged"); // WATERLOGGED
    public static final class_2758 field_12511 = class_2758.method_11867("power", 0, 15); // POWER
    public static final class_2746 field_12515 = class_2746.method_11825("enabled"); // ENABLED
    public static final class_2746 field_12537 = class_2746.method_11825("open"); // OPEN
    // FACING, shared by the facing blocks
    static final class_2754<class_2350> FACING = new class_2754<>("facing", class_2350.class, java.util.List.of(class_2350.values()));
    // HORIZONTAL_FACING, shared by the horizontal-facing blocks
    static final class_2754<class_2350> HORIZONTAL_FACING = new class_2754<>("facing", class_2350.class,
            java.util.List.of(class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039));
}
