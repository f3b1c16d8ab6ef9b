// Stand-in for Minecraft 1.21.8's TexturedModelData (class_5607): plain host state for the mod's code.
package net.minecraft;

public class class_5607 {
    private final class_5609 data;
    private final int width;
    private final int height;

    private class_5607(class_5609 data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    public static class_5607 method_32110(class_5609 arg0, int arg1, int arg2) { return new class_5607(arg0, arg1, arg2); } // of

    public class_630 method_32109() { return this.data.method_32111().createPart(); } // createModel

    public int getWidth() { return this.width; }
    public int getHeight() { return this.height; }
}
