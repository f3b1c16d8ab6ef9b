// Stand-in for Minecraft 1.21.8's TrackedDataHandlerRegistry (class_2943): plain host state for the mod's code.
package net.minecraft;

public class class_2943 {
    public static class_2941<Float> field_13320 = new class_2941<>() {}; // FLOAT
    public static class_2941<Boolean> field_13323 = new class_2941<>() {}; // BOOLEAN
    public static class_2941<class_2338> field_13324 = new class_2941<>() {}; // BLOCK_POS
    public static class_2941<Integer> field_13327 = new class_2941<>() {}; // INTEGER
}
