// Stand-in for Minecraft 1.21.8's ModelPart (class_630): plain host state for the mod's code.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public class class_630 {
    public float field_3657; // pivotX
    public float field_3656; // pivotY
    public float field_3655; // pivotZ
    public float field_3654; // pitch
    public float field_3675; // yaw
    public float field_3674; // roll
    public boolean field_3665 = true; // visible
    // Each cuboid as {x, y, z, sizeX, sizeY, sizeZ} in pixels
    private final List<float[]> cuboids;
    private final Map<String, class_630> children;

    public class_630(List<float[]> cuboids, Map<String, class_630> children) {
        this.cuboids = cuboids;
        this.children = children;
    }

    public class_630 method_32086(String arg0) { // getChild
        class_630 child = this.children.get(arg0);
        if (child == null) throw new NoSuchElementException("Can't find part " + arg0);
        return child;
    }

    public Map<String, class_630> getChildren() { return this.children; }
    public List<float[]> getCuboids() { return this.cuboids; }

    public void method_22698(class_4587 arg0, class_4588 arg1, int arg2, int arg3) { // render
        if (!this.field_3665) return;
        // Plain stand-in: each cuboid sends its six faces (four corners each) in block units.
        for (float[] c : this.cuboids) {
            float x0 = c[0] / 16f, y0 = c[1] / 16f, z0 = c[2] / 16f;
            float x1 = (c[0] + c[3]) / 16f, y1 = (c[1] + c[4]) / 16f, z1 = (c[2] + c[5]) / 16f;
            float[][] faces = {
                {x0, y0, z0, x1, y0, z0, x1, y0, z1, x0, y0, z1},
                {x0, y1, z0, x0, y1, z1, x1, y1, z1, x1, y1, z0},
                {x0, y0, z0, x0, y1, z0, x1, y1, z0, x1, y0, z0},
                {x0, y0, z1, x1, y0, z1, x1, y1, z1, x0, y1, z1},
                {x0, y0, z0, x0, y0, z1, x0, y1, z1, x0, y1, z0},
                {x1, y0, z0, x1, y1, z0, x1, y1, z1, x1, y0, z1}};
            for (float[] f : faces) {
                for (int i = 0; i < 12; i += 3) {
                    arg1.method_22912(f[i], f[i + 1], f[i + 2]);
                }
            }
        }
        for (class_630 child : this.children.values()) {
            child.method_22698(arg0, arg1, arg2, arg3);
        }
    }
}
