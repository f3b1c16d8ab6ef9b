// Stand-in for Minecraft 1.21.8's Box (class_238): plain host state for the mod's code.
package net.minecraft;

/**
 * The six bounds fields are public and non-final here, so they can be reassigned, unlike
 * Minecraft's Box, whose bounds are final.
 */
public class class_238 {
    public double field_1320; // maxX
    public double field_1321; // minZ
    public double field_1322; // minY
    public double field_1323; // minX
    public double field_1324; // maxZ
    public double field_1325; // maxY

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.field_1323 = Math.min(x1, x2); this.field_1322 = Math.min(y1, y2); this.field_1321 = Math.min(z1, z2);
        this.field_1320 = Math.max(x1, x2); this.field_1325 = Math.max(y1, y2); this.field_1324 = Math.max(z1, z2);
    }
    /**
     * Not used; all bounds fields are set in the six-argument constructor below.
     */
    public class_238(class_2338 pos) { this(pos.method_10263(), pos.method_10264(), pos.method_10260(), pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1); }
    public class_238(class_243 a, class_243 b) { this(a.field_1352, a.field_1351, a.field_1350, b.field_1352, b.field_1351, b.field_1350); }

    public class_238 method_989(double arg0, double arg1, double arg2) { return new class_238(this.field_1323 + arg0, this.field_1322 + arg1, this.field_1321 + arg2, this.field_1320 + arg0, this.field_1325 + arg1, this.field_1324 + arg2); } // offset
    public class_238 method_1009(double arg0, double arg1, double arg2) { return new class_238(this.field_1323 - arg0, this.field_1322 - arg1, this.field_1321 - arg2, this.field_1320 + arg0, this.field_1325 + arg1, this.field_1324 + arg2); } // expand
    public class_238 method_1011(double arg0) { return this.method_1014(-arg0); } // contract
    public class_238 method_1012(double arg0, double arg1, double arg2) { // stretch
        return new class_238(this.field_1323 + Math.min(arg0, 0), this.field_1322 + Math.min(arg1, 0), this.field_1321 + Math.min(arg2, 0), this.field_1320 + Math.max(arg0, 0), this.field_1325 + Math.max(arg1, 0), this.field_1324 + Math.max(arg2, 0));
    }
    public class_238 method_1014(double arg0) { return this.method_1009(arg0, arg0, arg0); } // expand
    public double method_17939() { return this.field_1320 - this.field_1323; } // getLengthX
    public double method_17940() { return this.field_1325 - this.field_1322; } // getLengthY
    public double method_17941() { return this.field_1324 - this.field_1321; } // getLengthZ
    public class_238 method_35575(double arg0) { return new class_238(this.field_1323, arg0, this.field_1321, this.field_1320, this.field_1325, this.field_1324); } // withMinY
    public class_238 method_35578(double arg0) { return new class_238(this.field_1323, this.field_1322, this.field_1321, this.field_1320, arg0, this.field_1324); } // withMaxY

    @Override
    public boolean equals(Object o) {
        // Compares with ==, so 0.0 and -0.0 count as equal and a NaN bound never equals itself,
        // unlike Minecraft's Box, which compares each bound with Double.compare.
        return o instanceof class_238 b && b.field_1323 == this.field_1323 && b.field_1322 == this.field_1322 && b.field_1321 == this.field_1321
                && b.field_1320 == this.field_1320 && b.field_1325 == this.field_1325 && b.field_1324 == this.field_1324;
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(this.field_1323, this.field_1322, this.field_1321, this.field_1320, this.field_1325, this.field_1324); }

    @Override
    public String toString() { return "AABB[" + this.field_1323 + ", " + this.field_1322 + ", " + this.field_1321 + "] -> [" + this.field_1320 + ", " + this.field_1325 + ", " + this.field_1324 + "]"; }
}
