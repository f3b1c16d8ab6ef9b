// Stand-in for Minecraft 1.21.8's KeyBinding (class_304): plain host state for the mod's code.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private final class_3675.class_307 type;
    private final int code;
    private final String category;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.type = type;
        this.code = code;
        this.category = category;
    }

    public String getTranslationKey() { return this.translationKey; }
    public int getCode() { return this.code; }
    public String getCategory() { return this.category; }

    /** Host side: one press of the bound key. */
    public void press() { this.timesPressed++; }

    public boolean method_1436() { // wasPressed
        if (this.timesPressed == 0) return false;
        this.timesPressed--;
        return true;
    }
}
