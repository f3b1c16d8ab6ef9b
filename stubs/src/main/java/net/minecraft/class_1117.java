// Stand-in for Minecraft 1.21.8's TickableSoundInstance (class_1117): plain host state for the mod's code.
package net.minecraft;

public interface class_1117 extends class_1113 {
    boolean method_4793(); // isDone
    void method_16896(); // tick
}
