// Stand-in for Minecraft 1.21.8's class_8109 (class_8109): plain host state for the mod's code.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48798(class_1297 arg0) { return null; } // fallingBlock
    public class_1282 method_48827() { return null; } // fall
    public class_1282 method_48829() { return null; } // outOfWorld
    public class_1282 method_48830() { return null; } // generic
    public class_1282 method_51847() { return null; } // genericKill
}
