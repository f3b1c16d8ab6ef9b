// Stand-in for Minecraft 1.21.8's PathNode (class_9): plain host state for the mod's code.
package net.minecraft;

public class class_9 {
    private final class_2338 pos;

    public class_9(class_2338 pos) { this.pos = pos; }

    public class_2338 method_22879() { return this.pos; } // getBlockPos
}
