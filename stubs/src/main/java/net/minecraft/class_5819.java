// Stand-in for Minecraft 1.21.8's Random (class_5819): plain host state for the mod's code.
package net.minecraft;

public interface class_5819 {
    default int method_39332(int arg0, int arg1) { return 0; } // nextBetween
    static class_5819 method_43047() { return null; } // create
    default int method_43048(int arg0) { return 0; } // nextInt
    static class_5819 method_43049(long arg0) { return null; } // create
    default int method_43054() { return 0; } // nextInt
    default long method_43055() { return 0; } // nextLong
    default boolean method_43056() { return false; } // nextBoolean
    default float method_43057() { return 0f; } // nextFloat
    default double method_43058() { return 0.0; } // nextDouble
    default double method_43059() { return 0.0; } // nextGaussian
}
