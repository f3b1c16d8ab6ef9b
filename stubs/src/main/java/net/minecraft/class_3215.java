// Stand-in for Minecraft 1.21.8's ServerChunkManager (class_3215): plain host state for the mod's code.
package net.minecraft;

public class class_3215 extends class_2802 {
    private final class_3218 world;
    /** Positions marked for a client update (markForUpdate): the client mirror reads the world anyway. */
    public final java.util.Set<class_2338> markedForUpdate = new java.util.LinkedHashSet<>();
    public class_3215(class_3218 world) { this.world = world; }
    public class_3218 getWorld() { return this.world; }
    public void method_14128(class_2338 arg0) { this.markedForUpdate.add(arg0.method_10062()); } // markForUpdate
}
