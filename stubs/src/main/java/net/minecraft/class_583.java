// Stand-in for Minecraft 1.21.8's EntityModel (class_583): plain host state for the mod's code.
package net.minecraft;

public abstract class class_583<S extends class_10017> {
    protected final class_630 root;

    protected class_583(class_630 arg0) { this.root = arg0; }

    public class_630 getRootPart() { return this.root; }
    public void method_2819(S arg0) { } // setAngles
}
