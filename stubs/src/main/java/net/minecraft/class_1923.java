// Stand-in for Minecraft 1.21.8's ChunkPos (class_1923): plain host state for the mod's code.
package net.minecraft;

public class class_1923 {
    /**
     * In this stub the chunk x and z are plain mutable ints, unlike Minecraft's ChunkPos, where
     * both are final.
     */
    public int field_9180; // z
    public int field_9181; // x

    public class_1923(int x, int z) { this.field_9181 = x; this.field_9180 = z; }
    public class_1923(class_2338 pos) { this(pos.method_10263() >> 4, pos.method_10260() >> 4); }

    public class_2338 method_8323() { return new class_2338(this.method_8326(), 0, this.method_8328()); } // getStartPos
    public long method_8324() { return method_8331(this.field_9181, this.field_9180); } // toLong
    public static long method_8331(int x, int z) { return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32; } // toLong
    public static int method_8325(long arg0) { return (int) (arg0 & 0xFFFFFFFFL); } // getPackedX
    public int method_8326() { return this.field_9181 << 4; } // getStartX
    public int method_8328() { return this.field_9180 << 4; } // getStartZ
    public static int method_8332(long arg0) { return (int) (arg0 >>> 32 & 0xFFFFFFFFL); } // getPackedZ
    public class_2338 method_33943(int arg0) { return new class_2338(this.method_8326() + 7, arg0, this.method_8328() + 7); } // getCenterAtY

    @Override
    public boolean equals(Object o) { return o instanceof class_1923 c && c.field_9181 == this.field_9181 && c.field_9180 == this.field_9180; }

    @Override
    public int hashCode() { return 1664525 * this.field_9181 + 1013904223 ^ 1664525 * (this.field_9180 ^ -559038737) + 1013904223; }

    @Override
    public String toString() { return "[" + this.field_9181 + ", " + this.field_9180 + "]"; }
}
