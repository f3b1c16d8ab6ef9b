// Stand-in for Minecraft 1.21.8's WorldChunk (class_2818): plain host state for the mod's code.
package net.minecraft;

public class class_2818 extends class_2791 {
    public class_2818(class_1937 world, class_1923 pos) { super(world, pos); }
    public class_1937 method_12200() { return this.world; } // getWorld
}
