// Stand-in for Minecraft 1.21.8's Vec3d (class_243): plain host state for the mod's code.
package net.minecraft;

public class class_243 implements class_2374 {
    /**
     * The x, y and z fields are public and non-final here, so they can be reassigned, unlike
     * Minecraft's Vec3d, whose components are final.
     */
    public double field_1350; // z
    public double field_1351; // y
    public double field_1352; // x
    /**
     * ZERO is not final here, so code can replace it, unlike Minecraft's Vec3d.ZERO constant.
     */
    public static class_243 field_1353 = new class_243(0.0, 0.0, 0.0); // ZERO

    public class_243(double x, double y, double z) { this.field_1352 = x; this.field_1351 = y; this.field_1350 = z; }

    @Override public double method_10214() { return this.field_1351; } // getY
    @Override public double method_10215() { return this.field_1350; } // getZ
    @Override public double method_10216() { return this.field_1352; } // getX
    public class_243 method_1019(class_243 arg0) { return this.method_1031(arg0.field_1352, arg0.field_1351, arg0.field_1350); } // add
    public class_243 method_1020(class_243 arg0) { return this.method_1023(arg0.field_1352, arg0.field_1351, arg0.field_1350); } // subtract
    public class_243 method_1021(double arg0) { return this.method_18805(arg0, arg0, arg0); } // multiply
    public double method_1022(class_243 arg0) { return Math.sqrt(this.method_1025(arg0)); } // distanceTo
    public class_243 method_1023(double arg0, double arg1, double arg2) { return this.method_1031(-arg0, -arg1, -arg2); } // subtract
    public double method_1025(class_243 arg0) { // squaredDistanceTo
        double dx = arg0.field_1352 - this.field_1352, dy = arg0.field_1351 - this.field_1351, dz = arg0.field_1350 - this.field_1350;
        return dx * dx + dy * dy + dz * dz;
    }
    public double method_1027() { return this.field_1352 * this.field_1352 + this.field_1351 * this.field_1351 + this.field_1350 * this.field_1350; } // lengthSquared
    public class_243 method_1029() { // normalize
        double len = this.method_1033();
        return len < 1.0E-5 ? field_1353 : new class_243(this.field_1352 / len, this.field_1351 / len, this.field_1350 / len);
    }
    public class_243 method_1031(double arg0, double arg1, double arg2) { return new class_243(this.field_1352 + arg0, this.field_1351 + arg1, this.field_1350 + arg2); } // add
    public double method_1033() { return Math.sqrt(this.method_1027()); } // length
    public class_243 method_18805(double arg0, double arg1, double arg2) { return new class_243(this.field_1352 * arg0, this.field_1351 * arg1, this.field_1350 * arg2); } // multiply
    public static class_243 method_24955(class_2382 arg0) { return new class_243(arg0.method_10263() + 0.5, arg0.method_10264(), arg0.method_10260() + 0.5); } // ofBottomCenter
    public double method_37268() { return this.field_1352 * this.field_1352 + this.field_1350 * this.field_1350; } // horizontalLengthSquared
    public org.joml.Vector3f method_46409() { return new org.joml.Vector3f((float) this.field_1352, (float) this.field_1351, (float) this.field_1350); } // toVector3f

    @Override
    public boolean equals(Object o) {
        return o instanceof class_243 v && Double.compare(v.field_1352, this.field_1352) == 0 && Double.compare(v.field_1351, this.field_1351) == 0 && Double.compare(v.field_1350, this.field_1350) == 0;
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(this.field_1352, this.field_1351, this.field_1350); }

    @Override
    public String toString() { return "(" + this.field_1352 + ", " + this.field_1351 + ", " + this.field_1350 + ")"; }
}
