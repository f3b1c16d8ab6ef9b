// Stand-in for Minecraft 1.21.8's class_9779 (class_9779): plain host state for the mod's code.
package net.minecraft;

public interface class_9779 {
    default float method_60637(boolean arg0) { return 0f; } // getTickDelta
}
