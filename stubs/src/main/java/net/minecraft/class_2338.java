// Stand-in for Minecraft 1.21.8's BlockPos (class_2338): plain host state for the mod's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) { super(x, y, z); }
    public class_2338(class_2382 v) { this(v.method_10263(), v.method_10264(), v.method_10260()); }

    public class_2338 method_10062() { return this; } // toImmutable
    public long method_10063() { // asLong
        return ((long) this.method_10263() & 0x3FFFFFFL) << 38 | ((long) this.method_10260() & 0x3FFFFFFL) << 12 | ((long) this.method_10264() & 0xFFFL);
    }
    public class_2338 method_10069(int arg0, int arg1, int arg2) { return new class_2338(this.method_10263() + arg0, this.method_10264() + arg1, this.method_10260() + arg2); } // add
    public class_2338 method_10074() { return this.method_10087(1); } // down
    public class_2338 method_10076(int arg0) { return this.method_10079(class_2350.field_11043, arg0); } // north
    public class_2338 method_10079(class_2350 arg0, int arg1) { class_2382 v = arg0.method_62675(); return this.method_10069(v.method_10263() * arg1, v.method_10264() * arg1, v.method_10260() * arg1); } // offset
    public class_2338 method_10084() { return this.method_10086(1); } // up
    public class_2338 method_10086(int arg0) { return this.method_10069(0, arg0, 0); } // up
    public class_2338 method_10087(int arg0) { return this.method_10069(0, -arg0, 0); } // down
    public static class_2338 method_10092(long arg0) { // fromLong
        return new class_2338((int) (arg0 >> 38), (int) (arg0 << 52 >> 52), (int) (arg0 << 26 >> 38));
    }
    public class_2338 method_10093(class_2350 arg0) { return this.method_10079(arg0, 1); } // offset
    public class_2338 method_10095() { return this.method_10076(1); } // north
    /**
     * Builds an eager list of new positions with x varying fastest, then z, then y; Minecraft
     * instead yields one reused mutable position lazily, with x varying fastest, then y, then z.
     */
    public static Iterable<class_2338> method_10097(class_2338 arg0, class_2338 arg1) { // iterate
        List<class_2338> list = new ArrayList<>();
        for (int y = Math.min(arg0.method_10264(), arg1.method_10264()); y <= Math.max(arg0.method_10264(), arg1.method_10264()); y++)
            for (int z = Math.min(arg0.method_10260(), arg1.method_10260()); z <= Math.max(arg0.method_10260(), arg1.method_10260()); z++)
                for (int x = Math.min(arg0.method_10263(), arg1.method_10263()); x <= Math.max(arg0.method_10263(), arg1.method_10263()); x++)
                    list.add(new class_2338(x, y, z));
        return list;
    }
    public class_2338.class_2339 method_25503() { return new class_2338.class_2339(this.method_10263(), this.method_10264(), this.method_10260()); } // mutableCopy
    /**
     * Every position is a new object, sorted by Manhattan distance from the centre; ties keep the
     * y, z, x order of the list above. Minecraft yields one reused mutable position.
     */
    public static Iterable<class_2338> method_25996(class_2338 arg0, int arg1, int arg2, int arg3) { // iterateOutwards
        List<class_2338> list = (List<class_2338>) method_10097(arg0.method_10069(-arg1, -arg2, -arg3), arg0.method_10069(arg1, arg2, arg3));
        list.sort(Comparator.comparingInt(p -> Math.abs(p.method_10263() - arg0.method_10263()) + Math.abs(p.method_10264() - arg0.method_10264()) + Math.abs(p.method_10260() - arg0.method_10260())));
        return list;
    }
    /**
     * All random draws happen here, before iteration, and each position is a new object; Minecraft
     * draws during iteration into one reused mutable position.
     */
    public static Iterable<class_2338> method_27156(class_5819 arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6, int arg7) { // iterateRandomly
        List<class_2338> list = new ArrayList<>();
        for (int i = 0; i < arg1; i++) {
            list.add(new class_2338(arg2 + arg0.method_43048(arg5 - arg2 + 1), arg3 + arg0.method_43048(arg6 - arg3 + 1), arg4 + arg0.method_43048(arg7 - arg4 + 1)));
        }
        return list;
    }
    public static Iterable<class_2338> method_34848(class_5819 arg0, int arg1, class_2338 arg2, int arg3) { // iterateRandomly
        return method_27156(arg0, arg1, arg2.method_10263() - arg3, arg2.method_10264() - arg3, arg2.method_10260() - arg3, arg2.method_10263() + arg3, arg2.method_10264() + arg3, arg2.method_10260() + arg3);
    }
    public class_243 method_46558() { return new class_243(this.method_10263() + 0.5, this.method_10264() + 0.5, this.method_10260() + 0.5); } // toCenterPos
    public static class_2338 method_49637(double arg0, double arg1, double arg2) { return new class_2338((int) Math.floor(arg0), (int) Math.floor(arg1), (int) Math.floor(arg2)); } // ofFloored
    public static class_2338 method_49638(class_2374 arg0) { return method_49637(arg0.method_10216(), arg0.method_10214(), arg0.method_10215()); } // ofFloored

    public static class class_2339 extends class_2338 {
        public class_2339() { super(0, 0, 0); }
        public class_2339(int x, int y, int z) { super(x, y, z); }
        @Override
        public class_2338 method_10062() { return new class_2338(this); } // toImmutable
        public class_2338.class_2339 method_10103(int arg0, int arg1, int arg2) { this.x = arg0; this.y = arg1; this.z = arg2; return this; } // set
        public class_2338.class_2339 method_33098(int arg0) { this.y = arg0; return this; } // setY
    }
}
