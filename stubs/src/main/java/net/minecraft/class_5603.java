// Stand-in for Minecraft 1.21.8's ModelTransform (class_5603): plain host state for the mod's code.
package net.minecraft;

public class class_5603 {
    final float pivotX, pivotY, pivotZ, pitch, yaw, roll;

    private class_5603(float pivotX, float pivotY, float pivotZ, float pitch, float yaw, float roll) {
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.pivotZ = pivotZ;
        this.pitch = pitch;
        this.yaw = yaw;
        this.roll = roll;
    }

    public static class_5603 method_32090(float arg0, float arg1, float arg2) { return new class_5603(arg0, arg1, arg2, 0f, 0f, 0f); } // pivot

    public static class_5603 method_32091(float arg0, float arg1, float arg2, float arg3, float arg4, float arg5) { return new class_5603(arg0, arg1, arg2, arg3, arg4, arg5); } // of
}
