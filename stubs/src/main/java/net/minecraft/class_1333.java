// Stand-in for Minecraft 1.21.8's class_1333 (class_1333): plain host state for the mod's code.
package net.minecraft;

public class class_1333 {
    public void method_35111(class_1297 arg0) { } // lookAt
}
