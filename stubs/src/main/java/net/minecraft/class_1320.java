// Stand-in for Minecraft 1.21.8's EntityAttribute (class_1320): plain host state for the mod's code.
package net.minecraft;

public class class_1320 {
    private final String translationKey;
    private final double fallback;
    private boolean tracked;

    protected class_1320(String translationKey, double fallback) {
        this.translationKey = translationKey;
        this.fallback = fallback;
    }

    public double method_6169() { return this.fallback; } // getDefaultValue
    public String method_26830() { return this.translationKey; } // getTranslationKey
    public class_1320 method_26829(boolean tracked) { this.tracked = tracked; return this; } // setTracked
    public boolean method_26827() { return this.tracked; } // isTracked
}
