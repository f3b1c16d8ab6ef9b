// Stand-in for Minecraft 1.21.8's GameStateChangeS2CPacket (class_2668): plain host state for the mod's code.
package net.minecraft;

public class class_2668 implements class_2596<class_2602> {
    private final class_2668.class_5402 reason;
    private final float value;

    public class_2668(class_2668.class_5402 reason, float value) { this.reason = reason; this.value = value; }

    public static final class_2668.class_5402 field_25646 = new class_2668.class_5402(); // RAIN_STARTED
    public static final class_2668.class_5402 field_25647 = new class_2668.class_5402(); // RAIN_STOPPED
    public static final class_2668.class_5402 field_25652 = new class_2668.class_5402(); // RAIN_GRADIENT_CHANGED
    public static final class_2668.class_5402 field_25653 = new class_2668.class_5402(); // THUNDER_GRADIENT_CHANGED

    public static class class_5402 {
    }
}
