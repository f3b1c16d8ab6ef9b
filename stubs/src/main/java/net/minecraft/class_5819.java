// Stand-in for Minecraft 1.21.8's Random (class_5819): a java.util.Random behind Minecraft's Random interface.
package net.minecraft;

public interface class_5819 {
    default int method_39332(int arg0, int arg1) { return arg0 + this.method_43048(arg1 - arg0 + 1); } // nextBetween
    static class_5819 method_43047() { return new class_5819.Local(Local.nextSeed()); } // create
    default int method_43048(int arg0) { return 0; } // nextInt
    static class_5819 method_43049(long arg0) { return new class_5819.Local(arg0); } // create
    default int method_43054() { return 0; } // nextInt
    default long method_43055() { return 0; } // nextLong
    default boolean method_43056() { return false; } // nextBoolean
    default float method_43057() { return 0f; } // nextFloat
    default double method_43058() { return 0.0; } // nextDouble
    default double method_43059() { return 0.0; } // nextGaussian

    /** Host: the random that create() makes. */
    final class Local implements class_5819 {
        // Host: the seed sequence of the host's randoms; Main.boot() restarts it, so each game rolls the same way.
        static final java.util.concurrent.atomic.AtomicLong SEEDS = new java.util.concurrent.atomic.AtomicLong();
        public static void restartSeeds() { SEEDS.set(0); }
        public static long nextSeed() { return SEEDS.incrementAndGet() * 0x9E3779B97F4A7C15L; }
        private final java.util.Random random;

        Local(long seed) { this.random = new java.util.Random(seed); }

        @Override public int method_43048(int bound) { return this.random.nextInt(bound); }
        @Override public int method_43054() { return this.random.nextInt(); }
        @Override public long method_43055() { return this.random.nextLong(); }
        @Override public boolean method_43056() { return this.random.nextBoolean(); }
        @Override public float method_43057() { return this.random.nextFloat(); }
        @Override public double method_43058() { return this.random.nextDouble(); }
        @Override public double method_43059() { return this.random.nextGaussian(); }
    }
}
