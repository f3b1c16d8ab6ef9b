// Stand-in for Minecraft 1.21.8's ClampedEntityAttribute (class_1329): plain host state for the mod's code.
package net.minecraft;

public class class_1329 extends class_1320 {
    private final double minValue;
    private final double maxValue;

    public class_1329(String translationKey, double fallback, double min, double max) {
        super(translationKey, fallback);
        this.minValue = min;
        this.maxValue = max;
    }

    public double method_35062() { return this.minValue; } // getMinValue
    public double method_35063() { return this.maxValue; } // getMaxValue
}
