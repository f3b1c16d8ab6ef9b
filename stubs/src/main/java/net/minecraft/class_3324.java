// Stand-in for Minecraft 1.21.8's class_3324 (class_3324): plain host state for the mod's code.
package net.minecraft;

public class class_3324 {
    public int method_14568() { return 0; } // getViewDistance
    public java.util.List<class_3222> method_14571() { return null; } // getPlayerList
    public void method_14581(class_2596 arg0) { } // sendToAll
    public void method_14589(class_2596 arg0, class_5321 arg1) { } // sendToDimension
}
