// Stand-in for Minecraft 1.21.8's FeatureFlags (class_7701): plain host state for the mod's code.
package net.minecraft;

public class class_7701 {
    public static final class_7699 field_40182 = new class_7699(); // VANILLA_FEATURES
}
