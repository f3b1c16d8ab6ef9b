// Stand-in for Minecraft 1.21.8's Profilers (class_10209): plain host state for the mod's code.
package net.minecraft;

public class class_10209 {
    private static final class_3695 HOST = new class_3695() { }; // the stand-in profiler records nothing
    public static class_3695 method_64146() { return HOST; } // get
}
