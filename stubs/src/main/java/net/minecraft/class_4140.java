// Stand-in for Minecraft 1.21.8's MemoryModuleType (class_4140): plain host state for the mod's code.
package net.minecraft;

public class class_4140<U> {
    public static class_4140 field_18445 = new class_4140<>();
    public static class_4140 field_22355 = new class_4140<>();
    public static class_4140 field_22357 = new class_4140<>();
}
