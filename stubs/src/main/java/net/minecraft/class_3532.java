// Stand-in for Minecraft 1.21.8's MathHelper (class_3532): plain host state for the mod's code.
package net.minecraft;

/**
 * Math helpers built on java.lang.Math; sin and cos give exact values here, unlike the game's
 * MathHelper, which reads them from a sine table.
 */
public class class_3532 {
    public static int method_15340(int arg0, int arg1, int arg2) { return Math.min(Math.max(arg0, arg1), arg2); } // clamp
    public static double method_15350(double arg0, double arg1, double arg2) { return arg0 < arg1 ? arg1 : Math.min(arg0, arg2); } // clamp
    public static int method_15357(double arg0) { return (int) Math.floor(arg0); } // floor
    public static float method_15362(float arg0) { return (float) Math.cos(arg0); } // cos
    public static float method_15363(float arg0, float arg1, float arg2) { return arg0 < arg1 ? arg1 : Math.min(arg0, arg2); } // clamp
    public static float method_15374(float arg0) { return (float) Math.sin(arg0); } // sin
    public static int method_15375(float arg0) { return (int) Math.floor(arg0); } // floor
    public static float method_15393(float arg0) { // wrapDegrees
        float f = arg0 % 360.0f;
        if (f >= 180.0f) f -= 360.0f;
        if (f < -180.0f) f += 360.0f;
        return f;
    }
    public static double method_16436(double arg0, double arg1, double arg2) { return arg1 + arg0 * (arg2 - arg1); } // lerp
    public static float method_16439(float arg0, float arg1, float arg2) { return arg1 + arg0 * (arg2 - arg1); } // lerp
    public static float method_17821(float arg0, float arg1, float arg2) { return arg1 + arg0 * method_15393(arg2 - arg1); } // lerpAngleDegrees
    public static double method_33723(double arg0) { return arg0 * arg0; } // square
    public static double method_41189(double arg0, double arg1) { return arg0 * arg0 + arg1 * arg1; } // squaredHypot
}
