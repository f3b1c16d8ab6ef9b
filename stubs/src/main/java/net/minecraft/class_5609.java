// Stand-in for Minecraft 1.21.8's ModelData (class_5609): plain host state for the mod's code.
package net.minecraft;

public class class_5609 {
    private final class_5610 root = new class_5610(new java.util.ArrayList<>(), class_5603.method_32090(0f, 0f, 0f));

    public class_5610 method_32111() { return this.root; } // getRoot
}
